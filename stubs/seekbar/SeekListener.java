// Stand-in for TickSeekBar's OnSeekChangeListener under the name the app uses: told each new
// progress of the bar it is set on.
package seekbar;

import com.warkiz.tickseekbar.TickSeekBar;

public interface SeekListener {
    default void onSeeking(TickSeekBar seekBar, int progress) {
    }
}
