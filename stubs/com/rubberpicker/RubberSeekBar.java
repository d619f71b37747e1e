// Stand-in for the RubberSeekBar library; only its change-listener type a_2 is named by the app.
package com.rubberpicker;

public class RubberSeekBar {
    public interface a_2 {
    }
}
