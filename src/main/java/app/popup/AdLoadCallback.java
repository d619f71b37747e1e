package app.popup;

import b5.j_2;
import app.interstitial.LoadCallback;
import app.interstitial.LoadedAd;

/**
 * Keeps the holder's ad in step with load results: null after a failure, the loaded ad after
 * success.
 */
public final class AdLoadCallback extends LoadCallback {

    public final AdHolder holder;

    public AdLoadCallback(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoadFailed(j_2 error) {
        holder.ad = null;
    }

    @Override
    public void onAdLoaded(Object adObject) {
        LoadedAd ad = (LoadedAd) adObject;
                holder.ad = ad;
                // The content callback is wired to this loader, so it reaches the same holder.
                ad.setContentCallback(new ShareAdCallback(this));
    }
}
