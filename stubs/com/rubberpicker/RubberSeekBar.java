// Stand-in for the RubberSeekBar library view; a_2 is its change-listener type.
package com.rubberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RubberSeekBar extends SeekBar {
    public interface a_2 {
    }

    public RubberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
