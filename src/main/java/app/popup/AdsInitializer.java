/*
 * Runs after the consent information refresh succeeds. Mobile Ads starts only when consent allows
 * ad requests and this call wins the shared flag. Once initialization finishes, an AdInitListener
 * built on the same handler takes over.
 */
package app.popup;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui3.AdAndMetricsHandler;

/**
 * Consent update success: once ads may be requested, starts Mobile Ads, unless the main screen (which
 * shares initialized) already did.
 */
public final class AdsInitializer implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Activity activity;
    public final AdAndMetricsHandler handler;
    public final ConsentInformation consentInfo;
    public final AtomicBoolean initialized;

    public AdsInitializer(Activity activity, AdAndMetricsHandler handler, ConsentInformation consentInfo, AtomicBoolean initialized) {
        this.activity = activity;
        this.handler = handler;
        this.consentInfo = consentInfo;
        this.initialized = initialized;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The && order means the flag is claimed only once ads may be requested; with
        // canRequestAds false it stays unset for a later success. getAndSet reads and sets in one
        // atomic step, so only the first caller holding this AtomicBoolean gets false and
        // initializes.
        if (consentInfo.canRequestAds() && !initialized.getAndSet(true)) {
            MobileAds.initialize(activity, new AdInitListener(handler));
        }
    }
}
