package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger, and scales and rotates it with two.
 */
public final class TouchController {

    /** Told which view a gesture starts on. */
    public interface Callback {
        void onTouched(View view);
    }

    private float lastX, lastY, lastSpan, lastAngle;
    private boolean resync = true;

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                resync = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view takes over the drag from where it is.
                resync = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    if (lastSpan > 0) {
                        float scale = view.getScaleX() * span / lastSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    float x = event.getRawX(), y = event.getRawY();
                    if (!resync) {
                        view.setTranslationX(view.getTranslationX() + x - lastX);
                        view.setTranslationY(view.getTranslationY() + y - lastY);
                    }
                    lastX = x;
                    lastY = y;
                    resync = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    // Screen coordinates, so the view's own scale and rotation do not change the measure.
    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getRawX(1) - e.getRawX(0), e.getRawY(1) - e.getRawY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getRawY(1) - e.getRawY(0), e.getRawX(1) - e.getRawX(0)));
    }
}
