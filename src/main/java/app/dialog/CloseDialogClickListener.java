/*
 * Click listener that picks its job from id; only id 2 does anything.
 */
package app.dialog;

import android.view.View;

import app.ui.DialogUtils;

/**
 * Click handler; id picks the job. 2: closes the painting dialog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public CloseDialogClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (id == 2) {
            // target must be a PaintingDialog here, or the cast throws ClassCastException.
            DialogUtils.dismissSafely((PaintingDialog) target);
        }
    }
}
