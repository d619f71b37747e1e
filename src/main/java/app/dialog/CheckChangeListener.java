/*
 * Forwards every checked-state change to the owning ConfirmDialog's listener as onDismiss, whether
 * the new state is checked or not. The listener is read at event time, so one set after
 * construction is still used, and a null listener is skipped.
 */
package app.dialog;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfirmDialog owner;

    public CheckChangeListener(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConfirmDialog.DialogCallback dialogCallback = this.owner.listener;
        if (dialogCallback != null) {
            dialogCallback.onDismiss();
        }
    }
}
