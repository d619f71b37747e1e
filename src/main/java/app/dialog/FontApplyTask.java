package app.dialog;

import android.graphics.Typeface;

import app.ui.DialogUtils;
import com.github.nikartm.button.FitButton;

/**
 * Applies a chosen font to the text dialog and then closes the picker.
 */
public final class FontApplyTask implements Runnable {
   public final int position;
   public final Typeface typeface;
   public final FontPickerDialog.FontListAdapter adapter;
   public final String fontName;

   @Override
   public final void run() {
      final FontPickerDialog adapterDialog = this.adapter.dialog;
      // Does nothing once the picker is closed or its activity is finishing, so no views are
      // written during teardown.
      if (adapterDialog.isShowing() && !adapterDialog.activity.isFinishing()) {
         FontCallbackHolder holder = (FontCallbackHolder)adapterDialog.listener;
         // Only the "fonts/" prefix is stripped, so a "fonts2/" path keeps its folder in the
         // stored name.
         String name = this.fontName.replace("fonts/", "");
         TextFontDialog textDialog = holder.textDialog;
         textDialog.fontName = name;
         Typeface applied = textDialog.typeface = this.typeface;
         textDialog.previewText.setTypeface(applied);
         FitButton fontButton = textDialog.fontButton;
         // The text is one-based and extension-free, e.g. position 2 with "Arial.ttf" gives "3.
         // Arial".
         fontButton.e(this.position + 1 + ". " + textDialog.fontName.replace(".ttf", "").replace(".otf", ""));
         textDialog.fontIndex = this.position;
         DialogUtils.dismissSafely(adapterDialog);
      }

   }

   public FontApplyTask(int position, Typeface typeface, FontPickerDialog.FontListAdapter adapter, String fontName) {
      this.adapter = adapter;
      this.typeface = typeface;
      this.position = position;
      this.fontName = fontName;
   }
}
