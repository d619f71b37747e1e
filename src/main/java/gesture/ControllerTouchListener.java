package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a view's touches to the controller, and tells the callback when a gesture starts on it.
 */
public final class ControllerTouchListener implements View.OnTouchListener {
    public final TouchController controller;
    public final TouchController.Callback callback;

    public ControllerTouchListener(TouchController controller, TouchController.Callback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && callback != null) {
            callback.onTouched(view);
        }
        return controller.onTouch(view, event);
    }
}
