/*
 * Carries an app open ad load result back into the AppOpenAdManager that asked for it: success
 * stores the ad and stamps lastAdLoadTime, which starts isAdAvailable's four-hour window, and
 * either outcome clears isLoadingAd so loadAd can request again.
 */
package com.dormeza.main;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final MApplication.AppOpenAdManager manager;

    public AppOpenAdLoadCallback(MApplication.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("AppOpenAdManager", error.getMessage());
        this.manager.isLoadingAd = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        manager.application.lastAdLoadTime = new Date().getTime();
    }

}
