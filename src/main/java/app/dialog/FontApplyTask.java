/*
 * Applies a picked font to the text editor behind a FontPickerDialog and then closes the picker.
 * It acts only while the picker is still showing and its activity is not finishing, so a run after
 * the dialog has closed does nothing. It stores the bare font name, typeface and index in the
 * FontPickerHolder reached through the dialog's FontCallbackHolder. It then restyles the preview
 * text and relabels the font button.
 */
package app.dialog;

import android.graphics.Typeface;

import app.ui.DialogUtils;
import com.github.nikartm.button.FitButton;

public final class FontApplyTask implements Runnable {
   public final int position;
   public final Typeface typeface;
   public final FontPickerDialog.FontListAdapter adapter;
   public final String fontName;

   @Override
   public final void run() {
      final FontPickerDialog adapterDialog = this.adapter.dialog;
      if (adapterDialog.isShowing() && !adapterDialog.activity.isFinishing()) {
         FontCallbackHolder holder = (FontCallbackHolder)adapterDialog.listener;
         // The folder prefix ("fonts/" or "fonts2/") is stripped from the stored name.
         String name = this.fontName.replace("fonts/", "").replace("fonts2/", "");
         FontPickerHolder textDialog = holder.owner;
         textDialog.fontName = name;
         Typeface applied = textDialog.previewTypeface = this.typeface;
         // The two check boxes are combined into one style mask, so with both checked the preview
         // gets BOLD | ITALIC.
         textDialog.previewText.setTypeface(applied, (textDialog.italicCheck.isChecked() ? Typeface.BOLD : 0) | (textDialog.styleCheck.isChecked() ? Typeface.ITALIC : 0));
         FitButton fontButton = textDialog.fontButton;
         // The label is 1-based with the extension removed: position 2 and Roboto.ttf give "3.
         // Roboto".
         fontButton.setText(this.position + 1 + ". " + textDialog.fontName.replace(".ttf", "").replace(".otf", ""));
         textDialog.currentIndex = this.position;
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
