// Stands in for Play Billing's timeout task of a product query: reports the timeout with no products.
package billing;

import com.google.android.gms.internal.play_billing.i3_2;

import app.dialog.PurchaseResultCallback;
import t2.BillingClient;
import t2.BillingResults;

public final class TimeoutRunnable implements Runnable {
    public final BillingClient client;
    public final PurchaseResultCallback callback;

    public TimeoutRunnable(int kind, BillingClient client, PurchaseResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        client.logger.logFailure(new i3_2(24, 8, BillingResults.timeout.responseCode));
        callback.onPurchasesResult(BillingResults.timeout, null);
    }
}
