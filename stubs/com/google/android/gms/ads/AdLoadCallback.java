// Stand-in for the Mobile Ads load callback (AdLoadCallback): told of a loaded ad or the load error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
