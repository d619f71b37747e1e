/*
 * Stores a newly loaded interstitial in the shared AdHolder, or clears it when loading fails, and
 * gives each loaded ad a ShareAdCallback that points back to this callback and so to the holder.
 */
package app.popup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final AdHolder holder;

    public AdLoadCallback(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        holder.ad = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
                holder.ad = ad;
                ad.setFullScreenContentCallback(new ShareAdCallback(this));
    }
}
