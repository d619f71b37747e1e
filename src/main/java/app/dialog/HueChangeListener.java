package app.dialog;

import com.divyanshu.colorseekbar.ColorSeekBar;

/**
 * Hue bar of the colour picker: the picked colour is stored on the dialog and passed to its callback.
 */
public final class HueChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final ColorPickerDialog dialog;

    public HueChangeListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChangeListener(int color) {
        dialog.color = color;
        if (dialog.callback != null) {
            dialog.callback.onColorSelected(color);
        }
    }
}
