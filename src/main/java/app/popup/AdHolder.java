package app.popup;

import android.app.Activity;

import app.interstitial.LoadedAd;

/**
 * Shared by loader and callbacks; ad stays null until a load succeeds.
 */
public final class AdHolder {

    public final Activity activity;
    public LoadedAd ad;
    public Listener listener;

    public AdHolder(Activity activity) {
        this.activity = activity;
    }

    public interface Listener {
    }
}
