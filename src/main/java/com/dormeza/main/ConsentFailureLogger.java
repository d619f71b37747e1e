// MainActivity's consent update failure listener: logs the error.
package com.dormeza.main;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Only logs at warning level: the consent state is left as it was and nothing here retries
        // the update.
        Log.w("Consent", formError.getMessage());
    }
}
