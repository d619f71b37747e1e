// Stand-in for the PhotoView library view: an ImageView the user zooms with two fingers (1x to 4x),
// pans while zoomed and resets with a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zooms by scaling and moving the whole view through its scale and translation properties, not the
 * image matrix as PhotoView does. It allows up to 4x rather than PhotoView's default 3x maximum,
 * and a double tap always resets to 1x instead of stepping up through the zoom levels.
 */
public class PhotoView extends ImageView {
    private final ScaleGestureDetector scaler;
    private final GestureDetector gestures;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                pan(0, 0);
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                pan(-dx, -dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScaleX(1f);
                setScaleY(1f);
                pan(0, 0);
                return true;
            }
        });
    }

    /** Moves the zoomed picture by dx, dy, keeping the view's area covered. */
    private void pan(float dx, float dy) {
        float maxX = getWidth() * (getScaleX() - 1) / 2, maxY = getHeight() * (getScaleY() - 1) / 2;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return getScaleY() > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }
}
