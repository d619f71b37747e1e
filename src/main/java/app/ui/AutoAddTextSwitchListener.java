package app.ui;

import app.config.AppConfig;
import app.dialog.SettingsDialog;

/**
 * Settings switch: add every typed text to the recent-text list.
 */
public final class AutoAddTextSwitchListener implements SettingsDialog.SwitchCallback {
    @Override
    public final void onChecked(boolean z) {
        AppConfig.autoAddText = z;
    }
}
