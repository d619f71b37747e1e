/*
 * Billing listener that only stores the activity, settings dialog, callback and three display
 * flags handed over by PurchaseDialogAction; it declares no methods of its own.
 */
package app.ui;

import android.app.Activity;

import app.dialog.BillingDialog;
import app.dialog.SettingsDialog;

public final class SettingsDialogListener implements BillingDialog.BillingListener {
    public final SettingsDialogs.SettingsCallback callback;
    public final SettingsDialog dialog;
    public final Activity activity;
    public final boolean showFrames;
    public final boolean showMethod;
    public final boolean showWhatNew;

    public SettingsDialogListener(Activity activity, SettingsDialog settingsDialog, SettingsDialogs.SettingsCallback settingsCallback, boolean flag, boolean flag1, boolean flag2) {
        callback = settingsCallback;
        dialog = settingsDialog;
        this.activity = activity;
        showFrames = flag;
        showMethod = flag1;
        showWhatNew = flag2;
    }
}
