/*
 * Shows a purchase dialog with up to two offers whose buttons and texts follow the static
 * PurchaseFlags. onCreate sizes and dims the window, builds a BillingClient and starts its
 * connection inline, and reports each immediate outcome to a BillingSetupListener. It then marks
 * bought offers and wires the panel and root click listeners. bindSkuDetails fills one offer's
 * price, title and description from a SkuDetails and attaches a purchase listener, and the two
 * mark methods restyle an offer's button once its flag is set. AppConfig.FREE_VIDEOS removes the
 * second offer entirely.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.dormeza.policesuitcamera.R;
import app.util.AppUtils;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.List;

import org.json.JSONObject;

import app.ui.SettingsDialogListener;
import t2.BillingClient;
import t2.BillingResult;
import t2.BillingResults;
import t2.BillingServiceConnection;
import app.camera.gallery.PurchaseClickListener;
import app.camera.gallery.ViewActionClickListener;
import app.config.AppConfig;
import app.billing.PurchaseFlags;

public final class BillingDialog extends Dialog {

    public static int DEFAULT_FLAG;
    public final Activity activity;
    public final BillingListener listener;
    /**
     * Assigned in onCreate, so it stays null until the dialog is shown for the first time.
     */
    public BillingClient billingClient;

    public BillingDialog(Activity activity, SettingsDialogListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    public interface BillingListener{
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_billding);

        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null){
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A dim of 0.8 on the 0 to 1 scale strongly darkens the screen behind the dialog.
            wlp.dimAmount = 0.8f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }

        ActionHandler handler = new ActionHandler(this);

        Activity activity = this.activity;
        // The check runs before any client is built, so a dialog created with a null activity
        // fails here with IllegalArgumentException rather than later inside the client.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient client = new BillingClient(activity, handler);
        billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(this);

        // Connects to the Play Store billing service; connection state 1 = connecting, 3 = closed
        connect:
        {
            // A client that is already ready reports OK at once and skips binding, so running this
            // again does not open a second connection.
            if (client.isReady()) {
                p_2.d("BillingClient",
                        "Service connection is valid. No need to re-initialize.");
                client.logger.logSuccess(AppUtils.billingSuccess(6));
                setupListener.onBillingSetupFinished(BillingResults.OK);
            } else {
                BillingResult result;
                i3_2 failure;
                // State 1 means a bind is still pending, so the call fails with CONNECTING instead
                // of binding twice.
                if (client.connectionState == 1) {
                    p_2.e("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    result = BillingResults.CONNECTING;
                    failure = AppUtils.billingFailure(37, 6, result);
                } else if (client.connectionState != 3) {
                    // The state is set to connecting before the bind starts, so a second setup
                    // attempt during the bind is refused by the branch above.
                    client.connectionState = 1;
                    p_2.d("BillingClient",
                            "Starting in-app billing setup.");
                    // The setup listener is handed to the service connection, so after a
                    // successful bind the result arrives later through that connection and not
                    // from this method.
                    client.serviceConnection = new BillingServiceConnection(client, setupListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // The bind intent is resolved, restricted to the Play Store package, to check
                    // that a billing service exists; only the first match is used.
                    List<ResolveInfo> list = client.context.getPackageManager().queryIntentServices(intent, 0);
                    int reason;
                    if (list != null && !list.isEmpty()) {
                        ServiceInfo serviceInfo = list.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            // Binding is tried only when the resolved service belongs to the Play
                            // Store package and has a class name.
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent serviceIntent = new Intent(intent);
                                serviceIntent.setComponent(componentName);
                                serviceIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                                // A true return only means the bind was started; breaking out of
                                // the labeled block skips the failure logging and the callback
                                // below.
                                if (client.context.bindService(serviceIntent, client.serviceConnection, 1)) {
                                    p_2.d("BillingClient",
                                            "Service was bonded successfully.");
                                    break connect;
                                }
                                p_2.e("BillingClient",
                                        "Connection to Billing service is blocked.");
                                reason = 39;
                            } else {
                                p_2.e("BillingClient",
                                        "The device doesn't have valid Play Store.");
                                reason = 40;
                            }
                        } else {
                            reason = 1;
                        }
                    } else {
                        reason = 41;
                    }
                    // Every failed bind lands here. Resetting the state to 0 lets a later attempt
                    // try again, and the caller gets SERVICE_UNAVAILABLE while the specific reason
                    // code is logged.
                    client.connectionState = 0;
                    p_2.d("BillingClient",
                            "Billing service unavailable on device.");
                    result = BillingResults.SERVICE_UNAVAILABLE;
                    failure = AppUtils.billingFailure(reason, 6, result);
                } else {
                    p_2.e("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    result = BillingResults.CLIENT_CLOSED;
                    failure = AppUtils.billingFailure(38, 6, result);
                }
                // Each path that did not bind logs one failure and delivers its result
                // synchronously, so the listener hears exactly once on these paths.
                client.logger.logFailure(failure);
                setupListener.onBillingSetupFinished(result);
            }
        }

        // This block only changes the texts and detaches the click listener; markBtn1Purchased
        // below adds the restyling under the same flag.
        if (PurchaseFlags.adsRemoved){
            FitButton btn1 = findViewById(R.id.btn1);
            if (btn1 != null){
                btn1.d(R.string.Purchased);
                btn1.setOnClickListener(null);
            }
            TextView tvw11 = findViewById(R.id.tvw11);
            if (tvw11 != null){
                tvw11.setText(R.string.Thankyou);
            }
            TextView tvw12 = findViewById(R.id.tvw12);
            if (tvw12 != null){
                tvw12.setText(R.string.AdsRemoved);
            }
        }
        // This runs even when FREE_VIDEOS later hides panel2, although markBtn2Purchased is then
        // skipped.
        if (PurchaseFlags.allUnlocked){
            FitButton btn2 = findViewById(R.id.btn2);
            if (btn2 != null){
                btn2.d(R.string.Purchased);
                btn2.setOnClickListener(null);
            }
            TextView tvw21 = findViewById(R.id.tvw21);
            if (tvw21 != null){
                tvw21.setText(R.string.Thankyou);
            }
            TextView tvw22 = findViewById(R.id.tvw22);
            if (tvw22 != null){
                tvw22.setText(R.string.AllContentUnlocked);
            }
        }

        LinearLayout panel1 = findViewById(R.id.panel1);
        if (panel1 != null){
            // Giving the panel its own listener makes it clickable, so taps inside it stop there
            // and do not reach the root layout's listener.
            panel1.setOnClickListener(new EmptyClickListener());
        }

        LinearLayout rootLayout = findViewById(R.id.root);
        if (rootLayout != null){
            rootLayout.setOnClickListener(new ViewActionClickListener(1, this));
        }

        markBtn1Purchased();

        LinearLayout panel2 = findViewById(R.id.panel2);
        // With FREE_VIDEOS set, the second offer is hidden and never marked, and panel2 is passed
        // on even if it is null.
        if (AppConfig.FREE_VIDEOS) {
            AppUtils.changeVisibility(panel2, View.GONE);
        } else {
            if (panel2 != null){
                panel2.setOnClickListener(new EmptyClickListener());
            }
            markBtn2Purchased();
        }

    }


    /**
     * Fills one offer from the SkuDetails JSON; btnId, titleId and descId choose which offer's
     * views are used. A view that is not found is skipped, and optString yields an empty string
     * for a missing key.
     */
    public final void bindSkuDetails(SkuDetails skuDetail, int btnId, int titleId, int descId){

        FitButton btn = findViewById(btnId);
        JSONObject details = skuDetail.b;
        if (btn != null){
            btn.setText(details.optString("price"));
            btn.setOnClickListener(new PurchaseClickListener(1, this, skuDetail));
        }

        TextView title = findViewById(titleId);
        if (title != null){
            String titleText = details.optString("title");
            // Keeps the text before the first '(', so "Remove Ads (Camera)" is shown as "Remove
            // Ads " with its trailing space.
            title.setText(titleText.substring(0, titleText.indexOf("(")));
        }

        TextView desc = findViewById(descId);
        if (desc != null){
            desc.setText(details.optString("description"));
        }

    }

    /**
     * Restyles the first offer's button as bought: transparent background, black text and its
     * state marked clicked, then requests a new layout pass. It does nothing unless the button
     * exists and adsRemoved is set.
     */
    public final void markBtn1Purchased(){
        FitButton btn = findViewById(R.id.btn1);
        if (btn != null && PurchaseFlags.adsRemoved){
            btn.d(R.string.Purchased);
            btn.setButtonColor(Color.TRANSPARENT);
            btn.setTextColor(Color.BLACK);
            btn.h.getState().clicked = true;
            btn.requestLayout();
        }
    }

    /**
     * Applies the same restyling to the second offer, gated by allUnlocked.
     */
    public final void markBtn2Purchased(){
        FitButton btn = findViewById(R.id.btn2);
        if (btn != null && PurchaseFlags.allUnlocked){
            btn.d(R.string.Purchased);
            btn.setButtonColor(Color.TRANSPARENT);
            btn.setTextColor(Color.BLACK);
            btn.h.getState().clicked = true;
            btn.requestLayout();
        }
    }

}
