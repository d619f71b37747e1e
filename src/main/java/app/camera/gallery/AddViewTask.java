/*
 * Runnable that puts a view back into the camera activity's panel at a given child position and
 * fades it in. The drag-reorder drop handler posts it, so the add runs on a later pass of the UI
 * thread.
 */
package app.camera.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;

public final class AddViewTask implements Runnable {

    public final CameraActivity activity;
    public final View view;
    public final int index, offset;

    public AddViewTask(CameraActivity activity, View view, int index, int offset) {
        this.activity = activity;
        this.view = view;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        CameraActivity activity = this.activity;
        ViewGroup root = activity.panel;
        View view = this.view;
        root.addView(view, index + offset);
        view.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.alpha50to100));
    }
}
