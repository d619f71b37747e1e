// Stand-in for AndroidX ViewPager2: shows one page at a time, made by the adapter's getView;
// a horizontal swipe or setCurrentItem turns the page and tells each registered
// OnPageChangeCallback's onPageSelected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final GestureDetector swipes;
    private Adapter adapter;
    private int current;

    /**
     * Only onPageSelected exists in this stub, while the real callback also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                setCurrentItem(current + (vx < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An item outside 0..count-1 is ignored here, whereas ViewPager2 clamps it to the first or
        // last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) return;
        showPage(item);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(item);
    }

    private void showPage(int item) {
        current = item;
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (adapter != null && item < adapter.getCount()) addView(adapter.getView(item, old, this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        swipes.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down already reached the detector through onInterceptTouchEvent.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || swipes.onTouchEvent(event);
    }
}
