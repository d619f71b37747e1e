/*
 * Handles a click in one of two ways, picked by the integer action: 0 finishes the crash screen
 * and ends the process without starting anything, and any other value saves the folder name typed
 * into a change-folder dialog. Saving trims and strips the name, stores it in preferences under
 * KEY_FOLDERNAME, reloads the gallery folder, updates the path button text and closes the dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dormeza.policesuitcamera.R;
import com.main.GalleryActivity;

import storage.GalleryHolder;

import app.dialog.ChangeFolderDialog;

import app.ui.DialogUtils;

import prefs.PreferencesProvider;

import app.config.AppConfig;

import crashconfig.RestartConfig;

public final class FolderNameSaveListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public FolderNameSaveListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Activity activity = (DefaultErrorActivity) target;
                RestartConfig config = (RestartConfig) payload;
                // Only the activity is finished and no restart intent is sent; then the process is
                // killed and the VM exits with status 10.
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                break;
            }
            default: {
                ChangeFolderDialog dialog = (ChangeFolderDialog) target;
                TextView txtLength = (TextView) payload;
                // Example: the input "  my/pics? " trims to "my/pics?" and is stripped to
                // "mypics". Spaces inside the name are kept.
                String folderName = dialog.folderInput.getText().toString().trim();
                // Strip characters that are not allowed in folder names
                String safeName = folderName.replace("/", "").replace(":", "").replace("\"", "").replace("?", "")
                        .replace(">", "").replace("<", "").replace("|", "").replace("*", "");
                // The name is trimmed and stripped first, so blank input shows the length message
                // and leaves the dialog open.
                if (safeName.length() == 0) {
                    txtLength.setText(R.string.length1);
                } else {
                    // dialog.listener must be a GalleryHolder whose owner is a GalleryActivity, or
                    // the casts throw.
                    GalleryActivity activity = (GalleryActivity) ((GalleryHolder) dialog.listener).owner;
                    SharedPreferences.Editor editor = PreferencesProvider.getPreferences(activity.getBaseContext()).edit();
                    editor.putString("KEY_FOLDERNAME", safeName);
                    // apply returns without waiting for the disk write to finish.
                    editor.apply();
                    // The gallery reload and the path lookup run only after the new name has been
                    // stored.
                    activity.reloadFolder();
                    String path = AppConfig.getFolderPath(activity.getBaseContext());
                    ((Button) activity.findViewById(R.id.tvwPath)).setText(path);
                    // The dialog is dismissed only on this branch, after the path label has been
                    // updated.
                    DialogUtils.dismissSafely(dialog);
                }
                break;
            }
        }
    }
}
