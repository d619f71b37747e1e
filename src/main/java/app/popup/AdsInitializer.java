package app.popup;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui3.AdAndMetricsHandler;
import n6.e1_2;

/**
 * Consent update success: once ads may be requested, starts Mobile Ads, unless the main screen (which
 * shares initialized) already did.
 */
public final class AdsInitializer implements e1_2.SuccessListener {

    public final Activity activity;
    public final AdAndMetricsHandler handler;
    public final e1_2 consentInfo;
    public final AtomicBoolean initialized;

    public AdsInitializer(Activity activity, AdAndMetricsHandler handler, e1_2 consentInfo, AtomicBoolean initialized) {
        this.activity = activity;
        this.handler = handler;
        this.consentInfo = consentInfo;
        this.initialized = initialized;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (consentInfo.a() && !initialized.getAndSet(true)) {
            MobileAds.initialize(activity, new AdInitListener(handler));
        }
    }
}
