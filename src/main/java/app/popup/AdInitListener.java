/*
 * Completion callback for MobileAds.initialize that ignores the reported status and hands control
 * straight to the handler's banner setup.
 */
package app.popup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ui3.AdAndMetricsHandler;

/** Sets up the main screen banner once Mobile Ads has started. */
public final class AdInitListener implements OnInitializationCompleteListener {

    public final AdAndMetricsHandler handler;

    public AdInitListener(AdAndMetricsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Runs whatever the adapter statuses say.
        handler.setupBanner();
    }
}
