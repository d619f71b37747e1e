// Stands in for Play Billing's BillingClientStateListener.
package billing;

import t2.BillingResult;

public interface SetupCallback {
    void onBillingSetupFinished(BillingResult result);
}
