// Stand-in for the PullDownLayout library view: dragging its content down moves it with the finger
// and tells the Callback; let go past a quarter of the height it reports the pull complete,
// otherwise cancelled, and the content goes back.
package com.layout.pulldown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullDownLayout extends FrameLayout {
    private final int touchSlop;
    private Callback callback;
    private float startY;
    private boolean pulling;

    public interface Callback {
        default void onPullStart() {
        }

        default void onPull(float progress) {
        }

        default void onPullCancel() {
        }

        default void onPullComplete() {
        }
    }

    public PullDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling && content() != null
                && event.getY() - startY > touchSlop && !content().canScrollVertically(-1)) {
            pulling = true;
            if (callback != null) callback.onPullStart();
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) return false;
        if (!pulling) {
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE || event.getY() - startY <= touchSlop) return true;
            pulling = true;
            if (callback != null) callback.onPullStart();
        }
        float dy = Math.max(0f, event.getY() - startY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy);
                if (callback != null) callback.onPull(dy / Math.max(1, getHeight()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                boolean complete = event.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() / 4f;
                content.animate().translationY(0).start();
                if (callback != null) {
                    if (complete) callback.onPullComplete();
                    else callback.onPullCancel();
                }
                break;
        }
        return true;
    }
}
