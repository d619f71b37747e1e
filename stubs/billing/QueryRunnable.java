// Stands in for Play Billing's product-details query task: answers from the stand-in store's products.
package billing;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dialog.PurchaseResultCallback;
import t2.BillingClient;
import t2.BillingResults;

public final class QueryRunnable implements Callable<Object> {
    public final String type;
    public final ArrayList skus;
    public final PurchaseResultCallback callback;

    public QueryRunnable(BillingClient client, String type, ArrayList skus, PurchaseResultCallback callback) {
        this.type = type;
        this.skus = skus;
        this.callback = callback;
    }

    /**
     * Always reports OK from the fixed PRODUCTS table and ignores the client; the real Play
     * Billing query asks Google Play and can fail.
     */
    @Override
    public Object call() throws Exception {
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String[] product : BillingClient.PRODUCTS) {
            if (skus.contains(product[0])) {
                details.add(new SkuDetails(new JSONObject().put("productId", product[0]).put("type", type)
                        .put("price", product[1]).put("title", product[2]).put("description", product[3]).toString()));
            }
        }
        callback.onPurchasesResult(BillingResults.OK, details);
        return null;
    }
}
