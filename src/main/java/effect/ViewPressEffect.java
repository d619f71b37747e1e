/*
 * Attaches a touch listener that animates the view down to 90% scale on press and back to full
 * size on release or cancel, each animation taking 100 ms. The listener replaces any touch
 * listener already set on the view.
 */
package effect;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view slightly while it is pressed; the touch still reaches the view's own listeners.
 */
public final class ViewPressEffect {
    @SuppressLint("ClickableViewAccessibility")
    public ViewPressEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // Only ACTION_DOWN shrinks the view; the 1f used for the other actions matters
                // only for UP and CANCEL, which the check below allows through.
                float scale = action == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
                }
                // Returning false leaves the event unconsumed, so clicks and other handlers still
                // receive it.
                return false;
            }
        });
    }
}
