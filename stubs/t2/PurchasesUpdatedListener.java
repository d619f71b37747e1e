// Stands in for Play Billing's PurchasesUpdatedListener.
package t2;

import java.util.List;

public interface PurchasesUpdatedListener {
    void b(BillingResult result, List purchases);
}
