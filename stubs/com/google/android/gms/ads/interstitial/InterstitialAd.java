// Stand-in for the Mobile Ads interstitial ad (InterstitialAd): load() delivers an ad on the main
// thread while fill is true (a test may change it), with no ad unit or request to name; show() shows
// it like the app-open ad, reporting to the full-screen content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class InterstitialAd {
    public static boolean fill = true;
    private FullScreenContentCallback contentCallback;

    public static void load(Context context, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) callback.onAdLoaded(new InterstitialAd());
                else callback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        AppOpenAd screen = new AppOpenAd();
        screen.setFullScreenContentCallback(contentCallback);
        screen.show(activity);
    }
}
