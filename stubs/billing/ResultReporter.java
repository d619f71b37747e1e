// Stands in for Play Billing's internal logger of billing calls.
package billing;

import android.util.Log;

import com.google.android.gms.internal.play_billing.i3_2;

public final class ResultReporter {
    public void logSuccess(i3_2 record) {
        Log.d("BillingClient", "ok " + record);
    }

    public void logFailure(i3_2 record) {
        Log.d("BillingClient", "failed " + record);
    }
}
