/*
 * Plays a scale-press animation on the switched button each time it changes. It also toggles the
 * background of the FontPickerHolder's frame view: checked clears the background, and unchecked
 * restores the holder's backgroundRes.
 */
package app.dialog;

import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.dormeza.policesuitcamera.R;

public final class CheckedAnimationListener implements CompoundButton.OnCheckedChangeListener {
    public final FontPickerHolder owner;

    public CheckedAnimationListener(FontPickerHolder fontPickerHolder) {
        this.owner = fontPickerHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FontPickerHolder fontPickerHolder = this.owner;
        // The animation is loaded from the holder's activity on every change, not cached.
        compoundButton.startAnimation(AnimationUtils.loadAnimation(fontPickerHolder.activity, R.anim.scale_press));
        if (z) {
            fontPickerHolder.frameView.setBackground(null);
        } else {
            fontPickerHolder.frameView.setBackgroundResource(fontPickerHolder.backgroundRes);
        }
    }
}
