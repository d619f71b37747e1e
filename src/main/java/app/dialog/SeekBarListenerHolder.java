/*
 * Keeps the font picker holder for the seek bar's listener interface and declares no methods of
 * its own.
 */
package app.dialog;

import com.rubberpicker.RubberSeekBar;

public final class SeekBarListenerHolder implements RubberSeekBar.a_2 {

    public final FontPickerHolder owner;

    public SeekBarListenerHolder(FontPickerHolder owner) {
        this.owner = owner;
    }


}
