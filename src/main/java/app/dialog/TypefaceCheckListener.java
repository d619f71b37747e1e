/*
 * Rebuilds the preview typeface whenever its check box changes, from two flags: isChecked sets the
 * bold bit and the state of owner.styleCheck sets the italic bit. For example, bold on and italic
 * off give BOLD. The current previewTypeface is used as the base, so only the style changes.
 */
package app.dialog;

import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.dormeza.policesuitcamera.R;

public final class TypefaceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FontPickerHolder owner;

    public TypefaceCheckListener(FontPickerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A press animation plays on the toggled button at every change.
        Animation animation = AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press);
        buttonView.startAnimation(animation);
        // The italic state is read at the moment of the event, not cached.
        boolean italic = owner.styleCheck.isChecked();
        if (isChecked) {
            if (italic)
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.BOLD_ITALIC);
            else
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.BOLD);
        } else {
            if (italic)
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.ITALIC);
            else
                owner.previewText.setTypeface(owner.previewTypeface, Typeface.NORMAL);
        }
    }
}
