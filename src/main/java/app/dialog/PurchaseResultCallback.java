/*
 * Serves two callback roles for whatever owner it holds. As a purchases callback it casts owner to
 * BillingSetupListener and, when the result code is 0 and the list is non-null, posts a
 * SkuButtonBinder to the billing dialog's activity UI thread. As a ValueSource callback it returns
 * the value of owner cast to ItemsProvider. owner must match the role in use.
 */
package app.dialog;

import java.util.ArrayList;

import provider.ValueSource;
import storage.ItemsProvider;
import t2.BillingResult;

public final class PurchaseResultCallback implements ValueSource.Callback {
   public final Object owner;

   public final void onPurchasesResult(BillingResult result, ArrayList purchases) {
      BillingSetupListener setupListener = (BillingSetupListener)this.owner;
      // Failed results and null lists are dropped silently, so the buttons keep whatever they
      // showed before.
      if (result.responseCode == 0 && purchases != null) {
         setupListener.manager.activity.runOnUiThread(new SkuButtonBinder(setupListener, purchases));
      }

   }

   public PurchaseResultCallback(Object owner) {
      this.owner = owner;
   }

   @Override
   public final Object value() {
      return ((ItemsProvider)this.owner).get();
   }
}
