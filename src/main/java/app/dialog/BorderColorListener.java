/*
 * Applies a color picked in the border dialog. It stores the color on BorderDialog and in its
 * prefs, tints the color button, and redraws the preview as the source bitmap framed by a solid
 * border of that color.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * Class for handling color selection.
 */

public final class BorderColorListener implements ColorPickerDialog.ColorSelectedCallback {
    public final TextView btnColor;
    public final BorderDialog owner;

    public BorderColorListener(BorderDialog borderDialog, TextView textView) {
        owner = borderDialog;
        btnColor = textView;
    }

    @Override
    public final void onColorSelected(int color) {
        owner.borderColor = color;
        BorderDialog dialog = owner;
        dialog.prefs.putInt("KEY_BORDERPic_COLOR", owner.borderColor);
        btnColor.setBackgroundColor(owner.borderColor);
        // The new bitmap grows by borderSize on each side, and the source is drawn at that offset;
        // a 100×80 source with borderSize 10 gives a 120×100 bitmap with the image at (10,10).
        int level = owner.sourceBitmap.getWidth() + 2 * owner.borderSize;
        Bitmap bitmap = Bitmap.createBitmap(level, owner.sourceBitmap.getHeight() + 2 * owner.borderSize, owner.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(owner.borderColor);
        Bitmap source = owner.sourceBitmap;
        float offset = owner.borderSize;
        canvas.drawBitmap(source, offset, offset, null);
        owner.imageView.setImageBitmap(bitmap);
    }
}
