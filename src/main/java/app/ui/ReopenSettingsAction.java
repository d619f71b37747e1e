/*
 * Dismiss callback used by the language buttons: it closes the current settings dialog and at once
 * builds a new one from the same activity, flags and callback.
 */
package app.ui;

import android.app.Activity;

import app.dialog.SettingsDialog;

public final class ReopenSettingsAction implements SettingsDialog.DismissCallback {
    public final SettingsDialog dialog;
    public final Activity activity;
    public final boolean showFrames;
    public final boolean showMethod;
    public final boolean showWhatNew;
    public final SettingsDialogs.SettingsCallback callback;

    public ReopenSettingsAction(Activity activity, SettingsDialog dialog, SettingsDialogs.SettingsCallback settingsCallback, boolean flag, boolean flag1, boolean flag2) {
        this.dialog = dialog;
        this.activity = activity;
        showFrames = flag;
        showMethod = flag1;
        showWhatNew = flag2;
        callback = settingsCallback;
    }

    @Override
    public final void onFinish() {
        // Dismissing first means the old and new settings dialogs are not open at the same time.
        dialog.dismiss();
        SettingsDialogs.showSettingsDialog(activity, showFrames, showMethod, showWhatNew, callback);
    }
}
