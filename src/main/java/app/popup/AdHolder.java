/*
 * Shared mutable state for one activity: the interstitial ad currently loaded, if any, and an
 * optional listener.
 */
package app.popup;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdHolder {

    public final Activity activity;
    public InterstitialAd ad;
    public Listener listener;

    public AdHolder(Activity activity) {
        this.activity = activity;
    }

    public interface Listener {
    }
}
