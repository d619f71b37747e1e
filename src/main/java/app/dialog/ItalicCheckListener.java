/*
 * Rebuilds the preview typeface whenever its check box changes, from two flags: isChecked sets the
 * italic bit and the state of owner.italicCheck sets the bold bit. For example, both true give
 * BOLD_ITALIC and both false give NORMAL. The current previewTypeface is used as the base, so the
 * font chosen elsewhere is kept.
 */
package app.dialog;

import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.dormeza.policesuitcamera.R;

public final class ItalicCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FontPickerHolder owner;

    public ItalicCheckListener(FontPickerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A press animation plays on the toggled button at every change.
        Animation animation = AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press);
        buttonView.startAnimation(animation);
        // The state is read when the event arrives, so it reflects the box as it is now.
        boolean bold = owner.italicCheck.isChecked();
        if (isChecked) {
            if (bold)
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.BOLD_ITALIC);
            else
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.ITALIC);
        } else {
            if (bold)
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.BOLD);
            else
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.NORMAL);
        }
    }
}
