/*
 * Runs on the UI thread to bind each returned product's details to its purchase button and two
 * labels in the billing dialog. Products are matched on the productId field of the SkuDetails
 * JSON: removead goes to the first button row, full to the second, and any other id is skipped.
 */
package app.dialog;

import com.android.billingclient.api.SkuDetails;
import com.dormeza.policesuitcamera.R;

import java.util.ArrayList;
import java.util.List;

public final class SkuButtonBinder implements Runnable {
   public final BillingSetupListener owner;
   public final List skus;

   @Override
   public final void run() {
      BillingSetupListener setupListener = this.owner;
      int index = 0;

      while(true) {
         List skuList = this.skus;
         if (index >= skuList.size()) {
            return;
         }

         SkuDetails skuDetails = (SkuDetails)skuList.get(index);
         // Both ids are tested for every item, so a list holding the same id twice binds that row
         // twice.
         if ("removead".equals(skuDetails.b.optString("productId"))) {
            setupListener.manager.bindSkuDetails(skuDetails, R.id.btn1, R.id.tvw11, R.id.tvw12);
         }

         if ("full".equals(skuDetails.b.optString("productId"))) {
            setupListener.manager.bindSkuDetails(skuDetails, R.id.btn2, R.id.tvw21, R.id.tvw22);
         }

         ++index;
      }
   }

   public SkuButtonBinder(BillingSetupListener owner, ArrayList skus) {
      this.owner = owner;
      this.skus = skus;
   }
}
