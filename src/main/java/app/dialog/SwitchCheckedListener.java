/*
 * Observer added to a settings switch. On each state change it saves the new value under key in
 * AppPreferences, then passes it to the SwitchCallback when one was given.
 */
package app.dialog;

import com.rm.rmswitch.RMSwitch;

public final class SwitchCheckedListener implements RMSwitch.RMSwitchObserver {
    public final SettingsDialog dialog;
    public final String key;
    public final SettingsDialog.SwitchCallback callback;

    public SwitchCheckedListener(SettingsDialog settingsDialog, String str, SettingsDialog.SwitchCallback switchCallback) {
        this.dialog = settingsDialog;
        this.key = str;
        this.callback = switchCallback;
    }

    @Override
    public final void onCheckStateChange(boolean z) {
        SettingsDialog settingsDialog = this.dialog;
        settingsDialog.prefs.putBoolean(this.key, z);
        SettingsDialog.SwitchCallback switchCallback = this.callback;
        if (switchCallback != null) {
            switchCallback.onChecked(z);
        }
    }
}
