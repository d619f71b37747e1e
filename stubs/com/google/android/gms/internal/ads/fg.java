// Stand-in for a Mobile Ads internal: the wrapper that hands app-open load results to the app's callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class fg {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public fg(AppOpenAd.AppOpenAdLoadCallback callback, String id) {
        this.callback = callback;
    }
}
