package app.ui2;

import android.view.View;

import app.dialog.FontPickerDialog;
import app.ui.DialogUtils;

/**
 * Runs after a close button's press animation; kind 1 expects a FontPickerDialog.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object dialog;
    public final View view;

    public DelayedTask(int kind, Object dialog, View view) {
        this.kind = kind;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // The button is clickable again for the next time the dialog is shown.
                view.setClickable(true);
                DialogUtils.dismissSafely((FontPickerDialog) dialog);
                return;
        }
    }
}
