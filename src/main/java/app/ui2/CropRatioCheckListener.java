/*
 * Handles the check toggle of a preset aspect-ratio crop option laid out like the custom rows:
 * button at child 0, label at child 1. The label mirrors the checked state. Checking the option
 * unchecks and resets every other row in cropLayouts and locks this row. It then applies the
 * preset crop mode to the crop view.
 */
package app.ui2;

import android.graphics.PointF;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;

import java.util.ArrayList;

/**
 * OnCheckedChangeListener for the aspect ratio buttons.
 */
public final class CropRatioCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Crop_Activity activity;
    public final RelativeLayout container;
    public final int checkedId;
    /**
     * Crop mode applied to the crop view when this row becomes checked.
     */
    public final CropImageView.CropMode ratio;

    public CropRatioCheckListener(Crop_Activity a_act, RelativeLayout a_view, int a_crslt__Layout_Id, CropImageView.CropMode ratio) {
        this.activity = a_act;
        this.container = a_view;
        this.checkedId = a_crslt__Layout_Id;
        this.ratio = ratio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Crop_Activity host = activity;

        ToggleButton label = (ToggleButton) container.getChildAt(1);
        label.setChecked(isChecked);

        // Unchecking only mirrors the label; the crop mode stays as it was.
        if (isChecked) {

            ArrayList<RelativeLayout> list = host.cropLayouts;
            for (int i = 0, n = list.size(); i < n; i++) {
                RelativeLayout item = list.get(i);
                if (item.getId() == checkedId)
                    continue;

                ToggleButton otherButton = (ToggleButton) item.getChildAt(0);
                otherButton.setChecked(false);

                ToggleButton otherLabel = (ToggleButton) item.getChildAt(1);
                otherLabel.setChecked(false);

                // Other rows get their button re-enabled for the next choice while their label
                // stays disabled.
                item.getChildAt(0).setEnabled(true);
                item.getChildAt(1).setEnabled(false);
            }

            // Locking the chosen row keeps the active ratio from being toggled off by tapping it
            // again.
            container.getChildAt(0).setEnabled(false);
            container.getChildAt(1).setEnabled(false);

            CropImageView mCropView = host.cropView;
            // CUSTOM also sets mCustomRatio to (1, 1) and passes mAnimationDurationMillis instead of
            // the fixed 200 used for every other value.
            if (ratio == CropImageView.CropMode.CUSTOM) {
                mCropView.mCropMode = CropImageView.CropMode.CUSTOM;
                mCropView.mCustomRatio = new PointF(1, 1);
                mCropView.recalculateFrameRect(mCropView.mAnimationDurationMillis);
            } else {
                // Each preset mode other than CUSTOM is set directly, with no custom ratio
                // involved.
                mCropView.mCropMode = ratio;
                mCropView.recalculateFrameRect(200);
            }
        }
    }

}
