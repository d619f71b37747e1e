package com.dormeza.main;

import android.util.Log;

import b5.j_2;

import java.util.Date;

/**
 * Load result for AppOpenAdManager. Both outcomes clear isLoadingAd so that loadAd can run again.
 */
public final class AppOpenAdLoadCallback extends d5.a_2.a_3 {

    public final MApplication.AppOpenAdManager manager;

    public AppOpenAdLoadCallback(MApplication.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void e(j_2 o) {
        Log.d("AppOpenAdManager", (String) o.j);
        this.manager.isLoadingAd = false;
    }

    @Override
    public final void f(Object ad) {
        d5.a_2 appOpenAd = (d5.a_2) ad;
        manager.appOpenAd = appOpenAd;
        manager.isLoadingAd = false;
        long date = new Date().getTime();
        // Timestamp for the four-hour freshness check in isAdAvailable.
        manager.application.lastAdLoadTime = date;
    }

}
