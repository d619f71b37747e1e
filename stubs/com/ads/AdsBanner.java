// Stand-in for the banner ad view: load() fills it while fill is true (a test may change it) and tells
// the ready listener; a filled banner shows as a plain grey strip.
package com.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdsBanner extends FrameLayout {
    public static boolean fill = true;
    public final Context context;
    public AdsListener listener;
    public boolean loaded;

    public interface AdsListener {
        void onAdsFailed();

        void onAdsClosed();

        void onAdsLoaded();
    }

    public AdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setReadyListener(AdsListener listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = fill;
        if (loaded && getChildCount() == 0) {
            TextView label = new TextView(context);
            label.setText("Ad");
            label.setBackgroundColor(0xFFDDDDDD);
            label.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (listener == null) return;
        if (loaded) listener.onAdsLoaded();
        else listener.onAdsFailed();
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
