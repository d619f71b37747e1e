/*
 * Runs one of two actions, chosen by type. Type 0 finishes a ProgressDialog run: target is the
 * ProgressTask, and its dialog gets "100%" and the last frame image. Any other type treats target
 * as a path string, passes it with true to BoxStore.isFileOpenSync, then clears
 * BoxStore.openFilesCheckerThread.
 */
package app.dialog;

import com.dormeza.policesuitcamera.R;

import app.ui.DialogUtils;

import io.objectbox.BoxStore;

public final class DismissRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DismissRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ProgressDialog.ProgressTask task = (ProgressDialog.ProgressTask) target;
                ProgressDialog progressDialog = task.getDialog();

                progressDialog.activity.runOnUiThread(new UiUpdateRunnable(progressDialog, "100%", 0));
                // Set directly, without a handler: ProgressTask posts this runnable to its
                // main-looper handler, so it already runs on the main thread.
                progressDialog.imageView.setImageResource(R.drawable.load9);

                // The dialog is dismissed here only when its autoDismiss flag is set.
                if (progressDialog.autoDismiss)
                    DialogUtils.dismissSafely(progressDialog);

                return;

            default:
                String str = (String) this.target;
                BoxStore.isFileOpenSync(str, true);
                BoxStore.openFilesCheckerThread = null;

                return;
        }
    }
}
