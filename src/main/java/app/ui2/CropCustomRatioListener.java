/*
 * Handles the check toggle of a custom width:height crop option, whose row is a RelativeLayout
 * with a button at child 0 and a label toggle at child 1. The label always mirrors the new checked
 * state. When the option is checked, every other row in the activity's cropLayouts is unchecked
 * and reset. This row is locked, and the crop view switches to a CUSTOM ratio of these dimensions.
 */
package app.ui2;

import android.graphics.PointF;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;

import java.util.ArrayList;

public final class CropCustomRatioListener implements CompoundButton.OnCheckedChangeListener {
    public final Crop_Activity activity;
    public final RelativeLayout container;
    /**
     * Id of this listener's own row, compared with each row id so the loop skips it.
     */
    public final int checkedId;
    public final int width;
    public final int height;

    public CropCustomRatioListener(Crop_Activity activity, RelativeLayout container, int checkedId,
                              int width, int height) {
        this.activity = activity;
        this.container = container;
        this.checkedId = checkedId;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Crop_Activity host = activity;

        ToggleButton label = (ToggleButton) container.getChildAt(1);
        label.setChecked(isChecked);

        if (isChecked) {
            ArrayList<RelativeLayout> list = host.cropLayouts;
            for (int i = 0, n = list.size(); i < n; i++) {
                RelativeLayout item = list.get(i);
                if (item.getId() == checkedId)
                    continue;

                ToggleButton otherButton = (ToggleButton) item.getChildAt(0);
                // Unchecking another row fires that row's own listener with false, which only
                // clears its label, so the rows do not loop back into each other.
                otherButton.setChecked(false);

                ToggleButton otherLabel = (ToggleButton) item.getChildAt(1);
                otherLabel.setChecked(false);

                // Other rows get their button back so they can be picked next, while their label
                // stays non-interactive.
                item.getChildAt(0).setEnabled(true);
                item.getChildAt(1).setEnabled(false);
            }

            // Disabling both children of the chosen row keeps a second tap from unchecking the
            // active ratio.
            container.getChildAt(0).setEnabled(false);
            container.getChildAt(1).setEnabled(false);

            CropImageView mCropView = host.cropView;
            // A zero width or height leaves the crop mode as it was; for example width 16 and
            // height 9 give a 16:9 frame, recalculated with 200 passed as the duration.
            if (width != 0) {
                if (height != 0) {
                    mCropView.mCropMode = CropImageView.CropMode.CUSTOM;
                    mCropView.mCustomRatio = new PointF(width, height);
                    mCropView.recalculateFrameRect(200);
                }
            }
        }
    }

}
