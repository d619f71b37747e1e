/*
 * Handles a tap on one preset color button of a ColorPickerDialog. It plays the press animation,
 * stores the button's color in the dialog and reports the chosen color to the dialog's callback.
 */
package app.dialog;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import graphics.ColorHelper;

public final class ColorButtonClickListener implements View.OnClickListener {
    public final FitButton button;
    public final ColorPickerDialog dialog;

    public ColorButtonClickListener(ColorPickerDialog colorPickerDialog, FitButton fitButton) {
        this.dialog = colorPickerDialog;
        this.button = fitButton;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog colorPickerDialog = this.dialog;
        view.startAnimation(AnimationUtils.loadAnimation(colorPickerDialog.activity, R.anim.scale_press));
        // Stored before the callback check, so the dialog keeps the last tapped color even when no
        // callback is set.
        colorPickerDialog.color = this.button.getButtonColor();
        if (colorPickerDialog.callback != null) {
            int color;
            // With the alpha bar shown, its progress (0 to 255) is merged into the color through
            // ColorHelper.withAlpha. Otherwise the button color is passed unchanged.
            if (colorPickerDialog.showAlpha) {
                color = ColorHelper.withAlpha(colorPickerDialog.color, colorPickerDialog.alphaSeekBar.getProgress());
                colorPickerDialog.alphaSeekBar.getProgress();
            } else {
                color = colorPickerDialog.color;
            }
            colorPickerDialog.callback.onColorSelected(color);
        }
    }
}
