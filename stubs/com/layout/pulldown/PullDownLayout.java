// Stand-in for the PullDownLayout library view: dragging its content down moves it with the finger;
// let go past a quarter of the height it tells the Callback the pull is complete, and the content
// goes back.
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
        void onPullComplete();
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
        }
        float dy = Math.max(0f, event.getY() - startY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                content.animate().translationY(0).start();
                if (callback != null && event.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() / 4f) callback.onPullComplete();
                break;
        }
        return true;
    }
}
