/*
 * Rebuilds the border preview of a BorderDialog when the user releases its width seek bar, and
 * saves the new width to preferences. Only the stop-tracking event acts, so no bitmap is built
 * while the thumb is still moving.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;

public final class BorderSizeListener implements SeekBar.OnSeekBarChangeListener {
   public final BorderDialog dialog;

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int i, boolean bl) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      // The frame is built the same way as in BorderDialog.onCreate; a progress of 0 gives a
      // bitmap the size of the source with no visible frame.
      this.dialog.borderSize = seekBar.getProgress();
      this.dialog.prefs.putInt("KEY_BORDERPic_SIZE", this.dialog.borderSize);
      int newWidth = this.dialog.sourceBitmap.getWidth() + 2 * this.dialog.borderSize;
      int newHeight = this.dialog.sourceBitmap.getHeight() + 2 * this.dialog.borderSize;
      Bitmap bordered = Bitmap.createBitmap(newWidth, newHeight, this.dialog.sourceBitmap.getConfig());
      Canvas canvas = new Canvas(bordered);
      // The canvas is filled with the current colour first, so only the margin left around the
      // source shows it.
      canvas.drawColor(this.dialog.borderColor);
      Bitmap source = this.dialog.sourceBitmap;
      int borderSize = this.dialog.borderSize;
      canvas.drawBitmap(source, borderSize, borderSize, null);
      this.dialog.imageView.setImageBitmap(bordered);
   }

   public BorderSizeListener(BorderDialog dialog) {
      this.dialog = dialog;
   }
}
