/*
 * Queries in-app product details for the ids removead and full once billing setup finishes, and
 * routes the outcome to a PurchaseResultCallback. On a good setup, the query runnable goes to the
 * client's async executor with a 30-second timeout. If the client is not ready or the task cannot
 * be scheduled, a failure with a reason code is logged. The failing result is then passed straight
 * to the callback with a null product list, which the callback ignores.
 */
package app.dialog;

import android.text.TextUtils;

import app.util.AppUtils;

import java.util.ArrayList;

import billing.QueryRunnable;
import billing.ResultReporter;
import billing.SetupCallback;
import billing.TimeoutRunnable;
import t2.BillingClient;
import t2.BillingResult;
import t2.BillingResults;

public final class BillingSetupListener implements SetupCallback {
   public final BillingDialog manager;

   @Override
   public final void onBillingSetupFinished(BillingResult result) {
      // Only response code 0 starts the query; any other setup result is dropped here without
      // logging.
      if (result.responseCode == 0) {
         ArrayList skuIds = new ArrayList();
         skuIds.add("removead");
         skuIds.add("full");
         ArrayList skuList = new ArrayList(skuIds);
         BillingClient client = this.manager.billingClient;
         PurchaseResultCallback callback = new PurchaseResultCallback(this);
         BillingResult outcome;
         int reason;
         ResultReporter reporter;
         if (!client.isReady()) {
            reporter = client.logger;
            outcome = BillingResults.notConnected;
            reason = 2;
         } else if (TextUtils.isEmpty("inapp")) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
            reporter = client.logger;
            outcome = BillingResults.invalidParams;
            reason = 49;
         } else {
            QueryRunnable runnable = new QueryRunnable(client, "inapp", skuList, callback);
            // A non-null return means the task was scheduled, so the result will arrive later
            // through the callback or the timeout runnable.
            if (client.executeAsync(runnable, 30000L, new TimeoutRunnable(0, client, callback), client.getUiHandler()) != null) {
               return;
            }

            // Connection states 0 and 3 are reported as not connected; any other state is reported
            // as a generic query failure.
            if (client.connectionState != 0 && client.connectionState != 3) {
               outcome = BillingResults.queryFailed;
            } else {
               outcome = BillingResults.notConnected;
            }

            reporter = client.logger;
            reason = 25;
         }

         reporter.logFailure(AppUtils.billingFailure(reason, 8, outcome));
         callback.onPurchasesResult(outcome, null);
      }

   }

   public BillingSetupListener(BillingDialog manager) {
      this.manager = manager;
   }
}
