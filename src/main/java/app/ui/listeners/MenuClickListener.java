/*
 * Dispatches clicks by an integer action, and each action expects its own target type. 0 shows the
 * crash details in an alert with close and copy buttons, and 1, 2 and 5 dismiss their dialogs. 3
 * turns the edited text into a bitmap for the camera screen, 4 undoes the last drawing stroke, and
 * any other value opens a share chooser. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dormeza.policesuitcamera.R;
import com.rm.freedrawview.FreeDrawView;

import app.popup.Dimens;

import app.camera.gallery.CameraActivity;
import app.config.AppConfig;

import app.ui3.ActivityRef;

import app.dialog.PaintingDialog;
import app.dialog.BorderDialog;
import app.dialog.ChangeFolderDialog;
import app.dialog.RecentTextDialog;
import app.dialog.SettingsDialog;
import app.dialog.EditTextDialog;
import app.dialog.FontPickerHolder;

import app.ui.DialogUtils;

import crashreport.CrashInfo;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MenuClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                builder.setMessage(CrashInfo.getErrorDetails(activity, activity.getIntent()));
                builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                // When pressed, the copy button fetches the details again through
                // CopyErrorListener.
                CopyErrorListener copyListener = new CopyErrorListener(activity);
                builder.setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, copyListener);
                AlertDialog errorDialog = builder.create();
                errorDialog.show();
                // The message view is looked up after show(), because the alert builds its views
                // only once it is shown. If the view is still null, the default text size stays.
                TextView message = (TextView) errorDialog.findViewById(android.R.id.message);
                if (message != null) {
                    message.setTextSize(0,
                            activity.getResources()
                            .getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                break;
            }
            case 1: {
                EditTextDialog dialog = (EditTextDialog) target;
                DialogUtils.dismissSafely(dialog);
                break;
            }
            case 2: {
                ChangeFolderDialog dialog = (ChangeFolderDialog) target;
                DialogUtils.dismissSafely(dialog);
                break;
            }
            case 3: {
                FontPickerHolder titleHolder = (FontPickerHolder) target;
                try {
                    // Render the edited text into a bitmap and hand it over
                    titleHolder.previewText.clearComposingText();
                    // Focus is turned off while the snapshot is taken and turned back on after the
                    // text dialog is dismissed.
                    titleHolder.previewText.setFocusable(false);
                    titleHolder.previewText.setFocusableInTouchMode(false);
                    titleHolder.previewText.setDrawingCacheEnabled(true);
                    // The bitmap is created from the drawing cache while the cache is enabled, and
                    // the cache is turned off right after.
                    Bitmap bitmap = Bitmap.createBitmap(titleHolder.previewText.getDrawingCache());
                    titleHolder.previewText.setDrawingCacheEnabled(false);
                    ActivityRef ref = (ActivityRef) titleHolder.listener;
                    if (bitmap != null) {
                        CameraActivity saver = ref.activity;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int screenWidth = Dimens.screenWidth;
                        // Example: with a 1080 pixel wide screen and a 600 pixel wide bitmap, the
                        // last two size arguments are 1080 / 4 = 270 and (1080 - 600) / 2 = 240.
                        saver.saveBitmap(bitmap, width, height, screenWidth / 4, (screenWidth - bitmap.getWidth()) / 2, true);
                    }
                    ref.activity.textPopup.dialog.dismiss();
                    titleHolder.previewText.setFocusable(true);
                    titleHolder.previewText.setFocusableInTouchMode(true);
                    // The text is added to the recent list only when autoAddText is on, while the
                    // font name is stored on every pass that gets this far.
                    if (AppConfig.autoAddText) RecentTextDialog.saveRecentText(titleHolder.activity, titleHolder.previewText.getText().toString());
                    titleHolder.preferences.putString("KEY_FONTNAME2", titleHolder.fontName);
                } catch (Exception e) {}
                // Any exception in the steps above is swallowed and skips the steps after it, and
                // the holder is dismissed either way.
                DialogUtils.dismissSafely(titleHolder);
                break;
            }
            case 4: {
                FreeDrawView drawView = ((PaintingDialog) target).drawView;
                // Undo the last stroke, keeping it for redo
                if (drawView.mPaths.size() > 0) {
                    drawView.mFinishPath = true;
                    drawView.invalidate();
                    // Example: with three paths, the third moves to the canceled list and two
                    // remain. With no paths, nothing changes.
                    drawView.mCanceledPaths.add(drawView.mPaths.get(drawView.mPaths.size() - 1));
                    drawView.mPaths.remove(drawView.mPaths.size() - 1);
                    drawView.invalidate();
                }
                break;
            }
            case 5: {
                BorderDialog dialog = (BorderDialog) target;
                DialogUtils.dismissSafely(dialog);
                break;
            }
            default: {
                SettingsDialog dialog = (SettingsDialog) target;
                // Builds a plain-text share with the app name in the subject and a store link
                // ending in the package name in the body.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Activity activity = dialog.activity;
                intent.putExtra("android.intent.extra.SUBJECT",
                        "Application \"" + activity.getString(R.string.app_name) + "\" ");
                intent.putExtra("android.intent.extra.TEXT",
                        "Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
                // createChooser makes the system show an app picker titled "Share with" each time,
                // rather than using a default app.
                activity.startActivity(Intent.createChooser(intent, "Share with"));
                break;
            }
        }
    }
}
