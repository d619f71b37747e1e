/*
 * Shared click handler in which the action code, fixed at construction, selects the branch and the
 * type that target is cast to. The branches close the folder popup, dismiss the billing dialog,
 * right-align the font preview text after a press animation, switch the painting brush to the
 * large size, or rotate the crop image. Actions outside 0 to 3 take the rotate branch, so target
 * must then be the crop activity.
 */
package app.camera.gallery;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;

import app.dialog.BillingDialog;
import app.dialog.FontPickerHolder;
import app.dialog.PaintingDialog;
import app.ui.DialogUtils;

public final class ViewActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ViewActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((FolderPopup) target).popupWindow.dismiss();
                break;
            case 1:
                BillingDialog dialog = (BillingDialog) target;
                int flag = BillingDialog.DEFAULT_FLAG;
                dialog.getClass();
                DialogUtils.dismissSafely(dialog);
                break;
            case 2:
                FontPickerHolder holder = (FontPickerHolder) target;
                v.startAnimation(AnimationUtils.loadAnimation(holder.activity, R.anim.scale_press));
                holder.previewText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                PaintingDialog paint = (PaintingDialog) target;
                // All three brush highlights are set together, so only the large brush shows as
                // selected.
                paint.brushSmall.setHighlight(0.0F);
                paint.brushNormal.setHighlight(0.0F);
                paint.brushLarge.setHighlight(1.0F);
                paint.drawView.setPaintWidthDp(paint.largeSize);
                break;
            default:
                CropImageView crop = ((Crop_Activity) target).cropView;
                // The rotation is animated with the crop view's own configured duration.
                crop.rotateImage(4, crop.mAnimationDurationMillis);
        }
    }
}
