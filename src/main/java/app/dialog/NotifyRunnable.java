/*
 * Switches to the picker activity's UI thread by posting a UiTask with id 2 and this runnable, so
 * run can be called from any thread.
 */
package app.dialog;

import app.tasks.UiTask;

public final class NotifyRunnable implements Runnable {
    public final FontPickerDialog owner;

    public NotifyRunnable(FontPickerDialog fontPickerDialog) {
        owner = fontPickerDialog;
    }

    @Override
    public final void run() {
        synchronized (this) {
            this.owner.activity.runOnUiThread(new UiTask(2, this));
        }
    }

}
