/*
 * Row-button handler for a settings switch: it flips the switch, saves the new state under key and
 * passes it to the SwitchCallback when one is set.
 */
package app.dialog;

import android.view.View;

import com.rm.rmswitch.RMSwitch;

public final class SwitchToggleClickListener implements View.OnClickListener {
    public final String key;
    public final SettingsDialog.SwitchCallback callback;
    public final SettingsDialog dialog;
    public final RMSwitch switchView;

    public SwitchToggleClickListener(SettingsDialog settingsDialog, RMSwitch rMSwitch, String str, SettingsDialog.SwitchCallback switchCallback) {
        this.dialog = settingsDialog;
        this.switchView = rMSwitch;
        this.key = str;
        this.callback = switchCallback;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog settingsDialog = this.dialog;
        this.switchView.setChecked(!this.switchView.isChecked());
        // isChecked is read after setChecked, so the saved and reported value is the flipped one;
        // a switch that was off is stored as true.
        settingsDialog.prefs.putBoolean(this.key, this.switchView.isChecked());
        SettingsDialog.SwitchCallback switchCallback = this.callback;
        if (switchCallback != null) {
            switchCallback.onChecked(this.switchView.isChecked());
        }
    }
}
