/*
 * Shows a preview of a bitmap framed by a solid-colour border, and lets the user change the border
 * width with a seek bar and the colour with a tappable swatch. Colour and width are read from
 * preferences when the view is built. BorderSizeListener later reads and writes this dialog's
 * public fields to store the width and redraw the preview. The framed image is always a new bitmap
 * built from sourceBitmap, so sourceBitmap itself stays unframed and can be reframed at any width.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.camera.gallery.CameraActivity;
import app.camera.gallery.CallbackHolder;
import app.ui.DialogUtils;
import core.AppPreferences;
import app.ui.listeners.ErrorActionListener;
import app.ui.listeners.MenuClickListener;
import com.ads.AdsBanner;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import com.view.ScaleImageView;

public final class BorderDialog extends Dialog {
   public static final int UNSET = 0;
   public ScaleImageView imageView;
   public AppPreferences prefs;
   /**
    * -1 as an ARGB int is opaque white, the colour used when no preference is stored.
    */
   public int borderColor = -1;
   /**
    * Border width in pixels on each side; 25 unless a stored value replaces it.
    */
   public int borderSize = 25;
   public final Activity activity;
   public Bitmap sourceBitmap;
   public final boolean rotate;
   public final BorderDialogListener listener;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_picimgborder);
      if (this.getWindow() != null) {
         this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
      DialogUtils.dimDialog(this);
      // prefs must exist before the reads below, and BorderSizeListener relies on it being set
      // here to save new widths.
      this.prefs = new AppPreferences(this.activity);
      this.borderColor = this.prefs.preferences.getInt("KEY_BORDERPic_COLOR", this.borderColor);
      this.borderSize = this.prefs.preferences.getInt("KEY_BORDERPic_SIZE", this.borderSize);
      this.imageView = (ScaleImageView)this.findViewById(R.id.img);
      SeekBar seekBar1 = (SeekBar)this.findViewById(R.id.seekBar1);
      TextView color = (TextView)this.findViewById(R.id.textView1);
      FitButton positiveButton = (FitButton)this.findViewById(R.id.dialog_positive);
      FitButton negativeButton = (FitButton)this.findViewById(R.id.dialog_negative);
      if (this.rotate) {
         Bitmap bitmap = this.sourceBitmap;
         Bitmap rotated;
         try {
            Matrix m = new Matrix();
            // -90 degrees turns the image a quarter turn counter-clockwise; if memory runs out,
            // the unrotated bitmap is kept.
            m.postRotate(-90.0F);
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
         } catch (OutOfMemoryError e) {
            e.printStackTrace();
            rotated = null;
         }

         if (rotated != null) {
            this.sourceBitmap = rotated;
         }
      }

      // Each dimension grows by twice the border: a 400×300 source with border 25 gives 450×350,
      // and drawing the source at (25,25) leaves an equal coloured frame on all four sides.
      int newWidth = this.sourceBitmap.getWidth() + 2 * this.borderSize;
      int newHeight = this.sourceBitmap.getHeight() + 2 * this.borderSize;
      Bitmap bordered = Bitmap.createBitmap(newWidth, newHeight, this.sourceBitmap.getConfig());
      Canvas canvas = new Canvas(bordered);
      canvas.drawColor(this.borderColor);
      canvas.drawBitmap(this.sourceBitmap, (float)this.borderSize, (float)this.borderSize, null);
      this.imageView.setImageBitmap(bordered);
      // The seek bar starts at the stored width so the first drag continues from the frame already
      // shown.
      seekBar1.setProgress(this.borderSize);
      color.setBackgroundColor(this.borderColor);
      color.setOnClickListener(new ErrorActionListener(1, this, color));
      seekBar1.setOnSeekBarChangeListener(new BorderSizeListener(this));
      positiveButton.setOnClickListener(new ActionClickListener(1, this));
      negativeButton.setOnClickListener(new MenuClickListener(5, this));
      ((AdsBanner)this.findViewById(R.id.bannerView)).load();
      // An outside touch cancels the dialog, the same as the negative button path offers.
      this.setCanceledOnTouchOutside(true);
   }

   public BorderDialog(CameraActivity margin1, Bitmap margin2, CallbackHolder margin3) {
      super(margin1, R.style.DialogTheme);
      this.activity = margin1;
      this.sourceBitmap = margin2;
      this.rotate = false;
      this.listener = margin3;
   }

   public interface BorderDialogListener {
   }
}
