package app.camera.gallery;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import app.dialog.BillingDialog;

/**
 * A purchase button of the billing dialog: starts the billing flow for its product. The flow's
 * outcome reaches the dialog's ActionHandler.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final BillingDialog dialog;
    public final SkuDetails skuDetails;

    public PurchaseClickListener(int action, BillingDialog dialog, SkuDetails skuDetails) {
        this.dialog = dialog;
        this.skuDetails = skuDetails;
    }

    @Override
    public void onClick(View v) {
        dialog.billingClient.launchBillingFlow(dialog.activity, skuDetails);
    }
}
