// Stand-in for the consent SDK's internal consent information update task. There is no consent server:
// the update finds no form required, so ads may be requested, and reports success.
package n6;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class i1_2 implements Runnable {
    private final j1_2 runner;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public i1_2(j1_2 runner, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.runner = runner;
        this.success = success;
    }

    @Override
    public void run() {
        runner.statusKnown = true;
        success.onConsentInfoUpdateSuccess();
    }
}
