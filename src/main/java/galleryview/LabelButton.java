package galleryview;

import android.content.Context;
import android.util.AttributeSet;

import com.github.nikartm.button.FitButton;

/**
 * The gallery's delete button, whose label shows how many pictures are selected.
 */
public class LabelButton extends FitButton {
    public LabelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabel(String label) {
        setText(label);
    }
}
