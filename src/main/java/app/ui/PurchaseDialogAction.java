/*
 * Dismiss callback that, when the settings dialog finishes, opens a BillingDialog. The dialog's
 * listener carries the same activity, settings dialog, callback and three display flags, which are
 * exactly the arguments showSettingsDialog takes.
 */
package app.ui;

import android.app.Activity;

import app.dialog.BillingDialog;
import app.dialog.SettingsDialog;

public final class PurchaseDialogAction implements SettingsDialog.DismissCallback {
    public final Activity activity;
    public final SettingsDialogs.SettingsCallback callback;
    public final SettingsDialog dialog;
    public final boolean showFrames;
    public final boolean showMethod;
    public final boolean showWhatNew;

    public PurchaseDialogAction(Activity activity, SettingsDialog settingsDialog, SettingsDialogs.SettingsCallback settingsCallback, boolean flag, boolean flag1, boolean flag2) {
        this.activity = activity;
        callback = settingsCallback;
        dialog = settingsDialog;
        showFrames = flag;
        showMethod = flag1;
        showWhatNew = flag2;
    }

    @Override
    public final void onFinish() {
        Activity currentActivity = activity;
        SettingsDialogs.SettingsCallback settingsCallback = callback;
        SettingsDialog settingsDialog = dialog;
        boolean frames = showFrames;
        boolean method = showMethod;
        boolean whatNew = showWhatNew;
        // The fields are passed on unchanged, with the flags kept in the order frames, method,
        // what's-new.
        BillingDialog billingDialog = new BillingDialog(currentActivity, new SettingsDialogListener(currentActivity, settingsDialog, settingsCallback, frames, method, whatNew));
        billingDialog.show();
    }
}
