/*
 * Wraps a MainActivity as a FontPickerHolder.Listener, declaring nothing beyond its constructor.
 */
package app.ui3;

import com.dormeza.main.MainActivity;

import app.dialog.FontPickerHolder;

public final class ActivityRef implements FontPickerHolder.Listener {
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
