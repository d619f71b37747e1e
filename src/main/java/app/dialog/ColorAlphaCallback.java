/*
 * Seek listener for the alpha bar of a ColorPickerDialog, holding the dialog it was created for.
 */
package app.dialog;

import com.warkiz.tickseekbar.OnSeekChangeListener;

public final class ColorAlphaCallback implements OnSeekChangeListener {
    public final ColorPickerDialog dialog;

    public ColorAlphaCallback(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }
}
