// Stand-in for the TickSeekBar library view: a seek bar with float min/max/progress setters.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TickSeekBar extends SeekBar {
    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(float min) {
        setMin(Math.round(min));
    }

    public void setMax(float max) {
        setMax(Math.round(max));
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /** The app's listener takes no callback, so there is nothing to tell it. */
    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
    }
}
