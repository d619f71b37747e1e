package menu;

import com.dormeza.main.MainActivity;

import app.ui.SettingsDialogs;

/**
 * The settings sheet's owner: the main screen, whose banner is hidden after a purchase.
 */
public final class MenuCallback implements SettingsDialogs.SettingsCallback {
    public final MainActivity activity;

    public MenuCallback(MainActivity activity) {
        this.activity = activity;
    }
}
