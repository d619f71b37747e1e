package com.dormeza.main;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ui.BoxStoreHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.common.internal.Preconditions;

import app.billing.PurchaseFlags;

import com.dormeza.policesuitcamera.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.t20;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.yl;

import app.config.AppConfig;

import i5.a4_2;
import i5.b4_2;
import i5.g_2;
import i5.k0_2;
import i5.k2_2;
import i5.n_2;
import i5.r_2;

import java.util.Date;

/**
 * Application that records the started activity and shows an app open ad each time the whole
 * process returns to the foreground.
 */
public class MApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        BoxStoreHolder.init(this);
        AppConfig.testMode = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // adManager must exist before any activity starts, because onMoveToForeground and
        // onActivityStarted read it without a null check.
        adManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
        crashreport.CrashInfo.install(this);
    }

    /**
     * Runs once per process return to the foreground, not once per activity start. currentActivity
     * is the activity started last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        adManager.showAdIfAvailable(currentActivity);
    }

    public static final int DEFAULT_FLAG = 0;
    public AppOpenAdManager adManager;
    /**
     * Loads and shows app open ads.
     */
    public final class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        // Outer application, used by the load callback to store the load time.
        final MApplication application = MApplication.this;

        /**
         * An ad counts as available only while it is under four hours old: 4 * 3600000 ms =
         * 14,400,000 ms since lastAdLoadTime.
         */
        public final boolean isAdAvailable() {
            if (appOpenAd != null) {
                Date date = new Date();
                return (date.getTime() - lastAdLoadTime) < (4 * 3600000);
            }

            return false;
        }

        /**
         * Does nothing when ads are off, a load is in flight, or a fresh ad is already held.
         * isLoadingAd is cleared by AppOpenAdLoadCallback, or here when the request fails to go out.
         */
        public final void loadAd(ContextWrapper context) {
            if (PurchaseFlags.adsRemoved) return;
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // Set before the request starts, so a second call made before the result arrives
            // returns early.
            isLoadingAd = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            String id = getString(R.string.admob_openad);
            AdRequest request = new AdRequest(builder);
            // Load an ad.
            AppOpenAdLoadCallback listener = new AppOpenAdLoadCallback(this);
            Preconditions.checkNotNull(context, "Context cannot be null.");
            Preconditions.checkNotNull(id, "adUnitId cannot be null.");
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            ok.a(context);
            // When both checks pass, the load goes to an executor and this method returns.
            // Otherwise the request is issued on this thread.
            if (((Boolean) yl.d.d()).booleanValue()) {
                if (((Boolean) r_2.d.c.a(ok.x9)).booleanValue()) {
                    t20.b.execute(new d5.b_2(0, context, request, listener, id));
                    return;
                }
            }
            k2_2 requestInfo = request.a;
            ut adapterCreator = new ut();
            try {
                b4_2 adSize = b4_2.b();
                n_2 clientApi = i5.p_2.f.b;
                k0_2 adManagerBinder = (k0_2) new g_2(clientApi, context, adSize, id, adapterCreator).d(context, false);
                if (adManagerBinder != null) {
                    adManagerBinder.A4(new fg(listener, id));
                    adManagerBinder.w1(a4_2.a(context, requestInfo));
                } else {
                    isLoadingAd = false;
                }
            } catch (RemoteException e) {
                // A remote failure is logged and no callback comes, so a later call may load again.
                a30.i("#007 Could not call remote method.", e);
                isLoadingAd = false;
            }

        }

        /**
         * Shows the ad if one isn't already showing.
         */
        public final void showAdIfAvailable(final Activity activity) {
            // Checks run in this order: purchase, suppression, already showing, then availability.
            if (PurchaseFlags.adsRemoved) return;
            if (AppConfig.adShowing) {
                return;
            }
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // This call only starts a load, using the application rather than the activity.
                // The ad is shown at a later foreground event.
                loadAd(MApplication.this);
                return;
            }

            // Both a failed show and a dismissal clear the ad and isShowingAd, then start a new
            // load, so the next foreground event can show a fresh ad.
            FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(LOG_TAG, adError.getMessage());
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd(activity);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    Log.d(LOG_TAG, "Ad dismissed fullscreen content.");
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(LOG_TAG, "Ad showed fullscreen content.");
                }
            };
            // The callback is attached before showing, so a dismissal or failure is never missed.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            // Set before showing so that onActivityStarted keeps currentActivity unchanged while
            // the ad's full-screen content starts.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

    }

    private static final String LOG_TAG = "AppOpenAdManager";
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch. Stays 0 until the first successful load.
     */
    public long lastAdLoadTime = 0;
    @Override
    public final void onActivityCreated(Activity activity, Bundle saved) {
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        // updating the currentActivity only when an ad is not showing.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }
    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
