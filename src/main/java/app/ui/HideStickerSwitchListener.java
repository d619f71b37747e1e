package app.ui;

import app.config.AppConfig;
import app.dialog.SettingsDialog;

/**
 * Settings switch: hide the sticker list once a sticker is chosen.
 */
public final class HideStickerSwitchListener implements SettingsDialog.SwitchCallback {
    @Override
    public final void onChecked(boolean z) {
        AppConfig.hideStickerDialog = z;
    }
}
