// Stand-in for the TickSeekBar library view: a seek bar with float min/max/progress setters whose
// changes go to a seekbar.SeekListener.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seekbar.SeekListener;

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

    public void setOnSeekChangeListener(SeekListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.onSeeking(TickSeekBar.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
