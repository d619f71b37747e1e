/*
 * One click-listener class serves several screens: action picks the behaviour and target is cast
 * to the type that action expects. Actions 0, 1, 2 and 4 close a dialog, and 0 and 4 first report
 * a cancel to the registered callback. Action 3 opens an EditTextDialog on top of a
 * RecentTextDialog. Any other action deletes the images selected in a GalleryActivity. If action
 * and target type do not match, the cast throws a ClassCastException when the view is clicked.
 */
package app.dialog;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.camera.gallery.CallbackHolder;
import app.ui.DialogUtils;
import app.ui.FileUtils;
import app.util.ErrorLogger;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import com.main.ActivityHelper;
import com.main.GalleryActivity;
import app.config.AppConfig;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
   public final int action;
   public final Object target;

   @Override
   public final void onClick(View v) {
      switch(this.action) {
      case 0:
         ListSelectDialog listDialog = (ListSelectDialog)this.target;
         ListSelectDialog.ListDialogCallback listener = listDialog.callback;
         // Either the list callback or its inner ButtonCallback may be null; the dialog is
         // dismissed in every case.
         if (listener != null) {
            SettingsDialog.ButtonCallback callback = ((SelectCallbackHolder)listener).callback;
            if (callback != null) {
               callback.onCancel();
            }
         }

         DialogUtils.dismissSafely(listDialog);
         return;
      case 1:
         DialogUtils.dismissSafely((FontPickerHolder)this.target);
         return;
      case 2:
         DialogUtils.dismissSafely((android.app.Dialog)this.target);
         return;
      case 3:
         RecentTextDialog recentDialog = (RecentTextDialog)this.target;
         EditTextDialog editDialog = new EditTextDialog(recentDialog.activity, new CallbackHolder(recentDialog));
         editDialog.show();
         return;
      case 4:
         SettingsDialog settingsDialog = (SettingsDialog)this.target;
         // callback is used here without a null check, so it must be set before this button is
         // clicked.
         settingsDialog.callback.onCancel();
         DialogUtils.dismissSafely(settingsDialog);
         return;
      default:
         GalleryActivity activity = (GalleryActivity)this.target;
         ArrayList listImageSelect = activity.selectedPaths;
         Context baseContext;
         int messageId;
         // With nothing selected, a select-to-delete message is shown instead.
         if (listImageSelect.size() > 0) {
            // Below Android 11 (API 30) the app's own ConfirmDialog asks for confirmation; from
            // API 30 on, MediaStore.createDeleteRequest makes the system ask the user.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
               ConfirmDialog confirmDialog = new ConfirmDialog(activity, new ActivityHelper(activity), 0);
               confirmDialog.show();
               confirmDialog.setIconResource(R.drawable.ico_recbin);
               confirmDialog.setIconColor("#FFEF5350");
               confirmDialog.setTitleText(activity.getString(R.string.Delete));
               confirmDialog.setMessage(activity.getString(R.string.confirmdelete));
               String yesText = activity.getString(R.string.Yes);
               FitButton positiveButton = confirmDialog.positiveButton;
               // Only the positive button field is null-checked; the other setters are called
               // directly on the dialog.
               if (positiveButton != null) {
                  positiveButton.setText(yesText);
               }

               confirmDialog.setNegativeText(activity.getString(R.string.No));
               return;
            }

            ArrayList<Uri> uriList = new ArrayList<>();
            for (String fileName : (ArrayList<String>)listImageSelect) {
               // Each selected name is joined to the app storage path, resolved to a media-store
               // id and turned into a content URI. The name is removed from imagePaths before the
               // user has confirmed.
               Uri contentUri = MediaStore.Images.Media.getContentUri("external");
               String filePath = AppConfig.getStoragePath(activity.getBaseContext()) + fileName;
               uriList.add(ContentUris.withAppendedId(contentUri, FileUtils.getMediaIdByPath(activity.getBaseContext(), filePath)));
               activity.imagePaths.remove(fileName);
            }

            PendingIntent deleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uriList);

            try {
               // The system's consent result returns to the activity under request code 502.
               activity.startIntentSenderForResult(deleteRequest.getIntentSender(), 502, null, 0, 0, 0);
               return;
            } catch (IntentSender.SendIntentException e) {
               baseContext = activity.getBaseContext();
               messageId = R.string.deleror;
            }
         } else {
            baseContext = activity.getBaseContext();
            messageId = R.string.selecttodelete;
         }

         ErrorLogger.show(0, 3, baseContext, activity.getString(messageId));
         return;
      }
   }

   public MultiActionClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }
}
