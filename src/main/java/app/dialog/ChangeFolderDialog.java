/*
 * Asks the user for a folder name, showing a message and a text field prefilled with folderName,
 * and wires the save and cancel buttons. message and folderName are copied into the views only in
 * onCreate, so they must be set before the dialog is first shown. The save handler is a
 * FolderNameSaveListener given the error label view; the cancel button uses a MenuClickListener.
 * The cancel and dismiss overrides only call the superclass.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.DialogUtils;
import app.ui.listeners.FolderNameSaveListener;
import app.ui.listeners.MenuClickListener;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import storage.GalleryHolder;

public final class ChangeFolderDialog extends Dialog {
   public static final int UNSET = 0;
   public TextView messageView;
   public EditText folderInput;
   /**
    * Both strings default to empty, so an unset value shows as blank text rather than failing.
    */
   public String message = "";
   public String folderName = "";
   public final ChangeFolderListener listener;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_gallery_changefolder);
      DialogUtils.dimDialog(this);
      this.messageView = (TextView)this.findViewById(R.id.dialog_content);
      TextView errorView = (TextView)this.findViewById(R.id.tvwError);
      this.folderInput = (EditText)this.findViewById(R.id.editText1);
      FitButton positiveButton = (FitButton)this.findViewById(R.id.dialog_positive);
      FitButton negTxt = (FitButton)this.findViewById(R.id.dialog_negative);
      // The error label is handed to the save listener; this dialog itself never writes to it.
      positiveButton.setOnClickListener(new FolderNameSaveListener(1, this, errorView));
      negTxt.setOnClickListener(new MenuClickListener(2, this));
      this.messageView.setText(this.message);
      this.folderInput.setText(this.folderName);
      this.setCanceledOnTouchOutside(true);
   }

   @Override
   public final void cancel() {
      super.cancel();
   }

   @Override
   public final void dismiss() {
      super.dismiss();
   }

   public ChangeFolderDialog(Activity activity, GalleryHolder msg) {
      super(activity, R.style.DialogTheme);
      // The GalleryHolder passed in is kept as this dialog's ChangeFolderListener.
      this.listener = msg;
   }

   public interface ChangeFolderListener {
   }
}
