/*
 * Adds or removes a black drop shadow on the font picker's preview text when its check box
 * changes, and records the new state in the holder's preferences under KEY_SHADOW_COLLAGE.
 */
package app.dialog;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.dormeza.policesuitcamera.R;

public final class ShadowCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FontPickerHolder owner;

    public ShadowCheckListener(FontPickerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Animation animation = AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press);
        buttonView.startAnimation(animation);
        if (isChecked) {
            // Radius 2 with a one-pixel offset right and down draws the shadow; radius 0 removes
            // the shadow layer.
            owner.previewText.setShadowLayer(2, 1, 1, Color.BLACK);
        } else {
            owner.previewText.setShadowLayer(0, 0, 0, Color.BLACK);
        }
        // The flag is written on every toggle, on or off.
        owner.preferences.putBoolean("KEY_SHADOW_COLLAGE", isChecked);
    }
}
