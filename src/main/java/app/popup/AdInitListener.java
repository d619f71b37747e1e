package app.popup;

import com.google.android.gms.ads.MobileAds;

import app.ui3.AdAndMetricsHandler;

/** Sets up the main screen banner once Mobile Ads has started. */
public final class AdInitListener implements MobileAds.InitListener {

    public final AdAndMetricsHandler handler;

    public AdInitListener(AdAndMetricsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onInitializationComplete() {
        handler.setupBanner();
    }
}
