package app.dialog;

import seekbar.SeekListener;

/**
 * Attached to the alpha seek bar only when the picker shows alpha.
 */
public final class ColorAlphaCallback implements SeekListener {
    public final ColorPickerDialog dialog;

    public ColorAlphaCallback(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }
}
