/*
 * Dispatches one click handler across several screens. The action code fixed at construction picks
 * a branch, and target is cast to the type that branch expects, so the two must be passed as a
 * matching pair or the cast throws ClassCastException. The branches open the painting dialog sized
 * to the camera panel, open the font dialog at the current font, redo the last undone stroke,
 * dismiss the rate dialog, show the what's-new dialog, or return the picked files' paths as the
 * activity result. Any action other than 0 through 4 goes to the file-picker branch.
 */
package app.camera.gallery;

import android.content.Intent;
import android.view.View;

import com.bean.FileItem;
import com.rm.freedrawview.FreeDrawView;

import java.util.ArrayList;

import app.dialog.FontPickerHolder;
import app.dialog.PaintingDialog;
import app.dialog.RateDialog;
import app.dialog.SettingsDialog;
import app.dialog.WhatsNewDialog;
import app.ui.DialogUtils;
import picker.PickerActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Its runtime type depends on action; see the casts in onClick.
     */
    public final Object target;
    public final int action;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                CameraActivity activity = (CameraActivity) target;
                // The painting dialog is created once and cached on the activity, so later clicks
                // reuse the same instance.
                if (activity.paintingDialog == null) {
                    activity.paintingDialog = new PaintingDialog(activity, new PhotoCallback(activity));
                }

                PaintingDialog painting = activity.paintingDialog;
                // The size is copied from the panel on every click, before show(), so the dialog
                // gets the panel's current dimensions.
                painting.layoutWidth = activity.panel.getWidth();
                painting.layoutHeight = activity.panel.getHeight();
                painting.topMargin = 0;
                activity.paintingDialog.show();
                break;
            case 1:
                FontPickerHolder owner = (FontPickerHolder) target;
                // The scroll target and the selection are both set to the holder's current font
                // index, so the list opens on the font in use and highlights it.
                owner.fontDialog.scrollTarget = owner.fontDialog.selectedIndex = owner.currentIndex;
                owner.fontDialog.show();
                break;
            case 2:
                FreeDrawView drawView = ((PaintingDialog) target).drawView;
                // moves the last path of mCanceledPaths back to mPaths and redraws
                if (drawView.mCanceledPaths.size() > 0) {
                    // Add before remove; the index comes from mCanceledPaths' size before it shrinks.
                    drawView.mPaths.add(drawView.mCanceledPaths.get(drawView.mCanceledPaths.size() - 1));
                    drawView.mCanceledPaths.remove(drawView.mCanceledPaths.size() - 1);
                    drawView.invalidate();
                }
                break;
            case 3:
                RateDialog dialog = (RateDialog) target;
                int unset = RateDialog.UNSET;
                dialog.getClass();
                DialogUtils.dismissSafely(dialog);
                break;
            case 4:
                SettingsDialog settings = (SettingsDialog) target;
                int defaultValue = SettingsDialog.DEFAULT_VALUE;
                (new WhatsNewDialog(settings.activity)).show();
                break;
            default:
                PickerActivity picker = (PickerActivity) target;
                ArrayList<FileItem> files = picker.selectedFiles;

                // A null or empty selection does nothing: no result is set and the activity stays
                // open.
                if (files != null && files.size() != 0) {
                    try {
                        int size = files.size();
                        String[] paths = new String[size];

                        for (int i = 0; i < size; i++) {
                            paths[i] = files.get(i).path;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("all_path", paths);
                        // -1 equals Activity.RESULT_OK; the paths travel as a string array under
                        // the "all_path" extra.
                        picker.setResult(-1, intent);
                        picker.finish();
                    } catch (IndexOutOfBoundsException ignored) { }
                }
        }
    }
}
