package task;

import com.main.GalleryActivity;

import app.dialog.ConfirmDialog;
import app.dialog.RotateClickListener;
import app.ui.DialogUtils;

/**
 * UI-thread step chosen by id. 1 ends a confirmed gallery delete: the spinning icon stops, the
 * dialog closes, selection mode ends and the folder is read again.
 */
public final class UiRunnable implements Runnable {
    public final int id;
    public final Object target;

    public UiRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (id) {
            case 1:
                ConfirmDialog dialog = ((RotateClickListener) target).owner;
                dialog.icon.clearAnimation();
                dialog.positiveButton.setEnabled(true);
                DialogUtils.dismissSafely(dialog);
                GalleryActivity activity = (GalleryActivity) dialog.activity;
                activity.selectionToggle.setChecked(false);
                activity.reloadFolder();
                return;
        }
    }
}
