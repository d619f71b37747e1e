// Stand-in for the DragSortListView library view: a ListView whose items are long-pressed and
// dragged to a new place; the drop tells the DropListener drop(from, to).
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {
    private DropListener dropListener;
    private int from = INVALID_POSITION;
    private View dragged;
    private float startY;
    private final GestureDetector detector;

    public interface DropListener {
        void drop(int from, int to);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                int position = pointToPosition((int) e.getX(), (int) e.getY());
                if (position == INVALID_POSITION) return;
                from = position;
                dragged = getChildAt(position - getFirstVisiblePosition());
                startY = e.getY();
            }
        });
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (from == INVALID_POSITION) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the pressed row is translated here; the library drags a floating copy of
                // the item and shifts the other rows to open a gap.
                if (dragged != null) dragged.setTranslationY(event.getY() - startY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) dragged.setTranslationY(0);
                int to = pointToPosition((int) event.getX(), (int) event.getY());
                if (to == INVALID_POSITION) to = event.getY() < 0 ? 0 : getCount() - 1;
                int dragFrom = from;
                from = INVALID_POSITION;
                dragged = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && to != dragFrom && dropListener != null) dropListener.drop(dragFrom, to);
                break;
        }
        return true;
    }
}
