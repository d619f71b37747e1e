/*
 * Handles a click in one of two ways, picked by the integer action: 0 restarts the app from the
 * crash screen, and any other value opens a color picker for a border dialog. What target and
 * payload must be depends on the action, and a mismatch makes the casts throw ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import app.dialog.BorderColorListener;
import app.dialog.BorderDialog;
import app.dialog.ColorPickerDialog;

import crashconfig.RestartConfig;

public final class ErrorActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ErrorActionListener(int action, Object target, Object payload) {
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
                // The restart destination comes from the crash configuration passed as payload.
                Class<?> restartClass = config.restartActivityClass;
                Intent intent = new Intent(activity, restartClass);
                // NEW_TASK | RESET_TASK_IF_NEEDED | CLEAR_TASK
                intent.addFlags(270565376);
                if (intent.getComponent() != null) {
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                }
                // The order matters here: the crash screen finishes and the new activity is
                // requested before the process is killed and the VM exits, so the restart runs in
                // a new process.
                activity.finish();
                activity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                break;
            }
            default: {
                BorderDialog dialog = (BorderDialog) target;
                TextView btnColor = (TextView) payload;
                // The picker reports to a listener built from the dialog and the color button.
                BorderColorListener colorListener = new BorderColorListener(dialog, btnColor);
                Activity activity = dialog.activity;
                new ColorPickerDialog(activity, colorListener).show();
                break;
            }
        }
    }
}
