package app.tasks;

import android.view.View;

import app.dialog.FontPickerDialog;
import app.dialog.NotifyRunnable;
import app.util.AppUtils;
import com.dormeza.policesuitcamera.R;

/**
 * UI-thread step posted by a worker; id picks the job. 2: the font list is ready, so the progress
 * overlay goes and the grid shows the fonts.
 */
public final class UiTask implements Runnable {
    public final int id;
    public final Object target;

    public UiTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        if (id == 2) {
            FontPickerDialog dialog = ((NotifyRunnable) target).owner;
            dialog.findViewById(R.id.rl_Progress).setVisibility(View.GONE);
            AppUtils.changeVisibility(dialog.fontGrid, View.VISIBLE);
            dialog.adapter.notifyDataSetChanged();
        }
    }
}
