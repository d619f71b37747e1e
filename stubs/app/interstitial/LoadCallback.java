// Stand-in for the Mobile Ads interstitial load callback.
package app.interstitial;

public abstract class LoadCallback {
    public abstract void onAdLoadFailed(b5.j_2 error);

    public abstract void onAdLoaded(Object ad);
}
