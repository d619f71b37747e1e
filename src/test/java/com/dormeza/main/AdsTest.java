/*
 * Launches MainActivity under Robolectric and follows each ad path end to end. It covers banner
 * and interstitial setup once consent allows, the exit dialog's promoted-app card, the app-open ad
 * shown when the app returns to the foreground, and the crash screen started for uncaught
 * exceptions. Several tests set PurchaseFlags.adsRemoved midway to show the same path doing
 * nothing. That flag and AdManager.config are static, so reset clears them after each test.
 */
package com.dormeza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.dormeza.policesuitcamera.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ads.AdApp;
import app.ads.AdManager;
import app.billing.PurchaseFlags;
import app.camera.gallery.ReadyCallback;
import app.dialog.ExitDialog;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import prefs.PreferencesProvider;

/** Ads, consent, app-open ad, exit dialog and crash screen, from the application and the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void reset() {
        PurchaseFlags.adsRemoved = false;
        AdManager.config = null;
    }

    private static ActivityController<MainActivity> launch() {
        // setup runs create, start and resume; the idle that follows lets posted work such as ad
        // loads finish before the caller asserts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The app leaves the foreground and comes back. */
    private static void returnToApp(ActivityController<MainActivity> controller) {
        // Stops and restarts the same activity, not just pauses it, then idles so that any ad
        // shown in response is on screen before the caller looks.
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each app's url is built from its title, so two apps with different titles never share a url.
     */
    private static AdApp app(String title, String packageName) {
        AdApp app = new AdApp();
        app.title = title;
        app.packageName = packageName;
        app.url = "https://example.com/" + title;
        return app;
    }

    @Test
    public void adsStartSetsUpBannerAndInterstitialUnlessAdsRemoved() {
        // consent not yet known at start: the update's success listener starts the ads
        n6.v_2.a(RuntimeEnvironment.getApplication()).b().b.statusKnown = false;
        MainActivity activity = launch().get();
        // Once the consent update has run, ad requests are allowed. The banner has loaded with a
        // ReadyCallback listener, and the interstitial holder has an ad.
        assertTrue(n6.v_2.a(activity).b().canRequestAds());
        AdsBanner banner = activity.findViewById(R.id.bannerView);
        assertTrue(banner.loaded);
        assertTrue(banner.listener instanceof ReadyCallback);
        assertNotNull(activity.adHolder.ad);

        // r02521 is the key the purchase tests see saved together with adsRemoved. With it true
        // before a second launch, that activity hides the banner panel and never loads the banner.
        PreferencesProvider.getPreferences(activity).edit().putBoolean("r02521", true).commit();
        MainActivity free = launch().get();
        assertEquals(View.GONE, free.findViewById(R.id.bannerPanel).getVisibility());
        assertFalse(((AdsBanner) free.findViewById(R.id.bannerView)).loaded);
    }

    @Test
    public void exitDialogPromotesAnUninstalledAppOpensItAndOkFinishes() {
        MainActivity activity = launch().get();
        ExitDialog plain = new ExitDialog(activity);
        plain.show();
        shadowOf(Looper.getMainLooper()).idle();
        // no promoted app: no card and no room for one
        assertEquals(0, plain.findViewById(R.id.vfAd).getHeight());
        plain.dismiss();
        // Of the two configured apps, the first has this app's own package, so the card is
        // expected to promote the second one, titled A.
        AdManager.config = new AdManager.Config();
        AdManager.config.apps.addAll(Arrays.asList(app("Installed", activity.getPackageName()), app("A", "com.example.a")));
        // The back key is what opens the activity's own exitDialog, which the lines below inspect.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        ExitDialog dialog = activity.exitDialog;
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adspanel1).getVisibility());
        String title = ((TextView) dialog.findViewById(R.id.adstitle1)).getText().toString();
        assertEquals("A", title);
        assertTrue(((AdsBanner) dialog.findViewById(R.id.bannerView)).loaded);

        // The card button opens a market details link for the promoted package: title A gives
        // com.example.a.
        dialog.findViewById(R.id.bannerBtn).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example." + title.toLowerCase(), open.getDataString());

        // OK both closes the dialog and finishes the activity.
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        ExitDialog free = new ExitDialog(launch().get());
        // adsRemoved is set after the dialog is built but before show, and the ad area still ends
        // up gone, so the flag takes effect at show.
        PurchaseFlags.adsRemoved = true;
        free.show();
        assertEquals(View.GONE, free.findViewById(R.id.vfAd).getVisibility());
    }

    @Test
    public void appOpenAdShowsOnceOnReturnToForegroundAndNotWhenAdsRemoved() {
        MApplication application = (MApplication) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = launch();
        MApplication.AppOpenAdManager manager = application.adManager;
        // Launching loads an app-open ad straight away and records the launched activity as the
        // current one.
        assertNotNull(manager.appOpenAd);
        assertSame(controller.get(), application.currentActivity);

        // The first return shows the ad as a dialog. A second return while it is still up shows no
        // new dialog.
        returnToApp(controller);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing() && manager.isShowingAd);
        returnToApp(controller);
        assertSame(ad, ShadowDialog.getLatestDialog());

        // Dismissing clears isShowingAd, and an ad object is present again for the next return.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        // With adsRemoved set, a return shows nothing; the latest dialog is still the old one.
        PurchaseFlags.adsRemoved = true;
        returnToApp(controller);
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void staleAppOpenAdIsNotShownButReloaded() {
        MApplication application = (MApplication) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = launch();
        AppOpenAd stale = application.adManager.appOpenAd;
        // Moves the recorded load time back four hours (4 × 3,600,000 ms), which the test expects
        // to make the loaded ad too old to show.
        application.lastAdLoadTime -= 4 * 3600000L;
        returnToApp(controller);
        // No dialog appears at all, yet a new ad object replaces the old one and reports itself
        // available.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertNotSame(stale, application.adManager.appOpenAd);
        assertTrue(application.adManager.isAdAvailable());
    }

    @Test
    public void uncaughtExceptionStartsCrashScreenWhoseCopyPutsDetailsOnClipboard() throws Exception {
        MApplication application = (MApplication) RuntimeEnvironment.getApplication();
        // Nothing catches this exception on the worker thread. The test expects the installed
        // handler to kill the process and start DefaultErrorActivity.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        });
        worker.start();
        worker.join();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent crash = shadowOf(application).getNextStartedActivity();
        assertEquals(DefaultErrorActivity.class.getName(), crash.getComponent().getClassName());

        // Builds the crash screen from the very intent it was started with, so it sees the
        // recorded error.
        DefaultErrorActivity screen = Robolectric.buildActivity(DefaultErrorActivity.class, crash).setup().get();
        TextView restart = screen.findViewById(R.id.btnRestart);
        assertEquals(screen.getString(R.string.customactivityoncrash_error_activity_restart_app), restart.getText().toString());
        // Details opens an AlertDialog. Its neutral button puts the report, which includes the
        // exception class and message, on the clipboard and shows a toast.
        screen.findViewById(R.id.btnDetails).performClick();
        android.app.AlertDialog details = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        details.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String copied = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains("IllegalStateException: boom in worker"));
        assertEquals(screen.getString(R.string.customactivityoncrash_error_activity_error_details_copied), ShadowToast.getTextOfLatestToast());
    }
}
