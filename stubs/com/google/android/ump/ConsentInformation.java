// Stand-in for the consent SDK's consent information (ConsentInformation) and its update listeners.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
