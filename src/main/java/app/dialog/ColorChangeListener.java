/*
 * Applies a color chosen in the color picker to the font holder's preview text; a result of 0 is
 * ignored.
 */
package app.dialog;

public final class ColorChangeListener implements ColorPickerDialog.ColorSelectedCallback {

    public final FontPickerHolder owner;

    public ColorChangeListener(FontPickerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int resultColor) {
        if (resultColor != 0) {
            // A shader on the paint takes precedence over the text color, so it is removed before
            // the new color can show.
            if (owner.previewText.getPaint().getShader() != null)
                owner.previewText.getPaint().setShader(null);
            owner.previewText.setTextColor(resultColor);
        }
    }
}
