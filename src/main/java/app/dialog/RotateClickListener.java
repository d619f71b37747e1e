/*
 * Click handler for a ConfirmDialog. When the dialog's rememberChecked flag is set, it spins the
 * icon, disables the positive button and calls listener.onRetry on a new thread, then posts
 * UiRunnable type 1 back to the UI thread. Otherwise it calls listener.onSkip and dismisses the
 * dialog.
 */
package app.dialog;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.ui.DialogUtils;

import task.UiRunnable;

public final class RotateClickListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public RotateClickListener(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.owner;
        if (confirmDialog.rememberChecked) {
            View icon = confirmDialog.icon;
            // A full turn around the icon's own center (pivot type 1 is relative to the view
            // itself) every 200 ms. It is linear and repeats without end (-1) until the animation
            // is cleared.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(-1);
            icon.startAnimation(rotateAnimation);
            // Blocks further taps on the positive button while onRetry runs.
            confirmDialog.positiveButton.setEnabled(false);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    synchronized (this) {
                        // onRetry runs off the UI thread, so it may block; the UI work that
                        // follows is sent back through runOnUiThread.
                        RotateClickListener.this.owner.listener.onRetry();
                        RotateClickListener.this.owner.activity.runOnUiThread(new UiRunnable(1, RotateClickListener.this));
                    }
                }
            }).start();
            return;
        }
        confirmDialog.listener.onSkip();
        DialogUtils.dismissSafely(confirmDialog);
    }
}
