/*
 * Dispatches one click action per instance: the constructor fixes an action ID and a target
 * object, and onClick casts the target to the type that ID needs before acting. ID 0 opens the
 * gallery from the main screen, 1 shows the recent-text dialog, 2 opens an ad item, 3 saves the
 * version name from the what's-new dialog, and any other ID rotates the crop image. A target of
 * the wrong type for its ID throws ClassCastException only when the click happens.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dormeza.main.MainActivity;
import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;
import com.main.GalleryActivity;

import app.camera.gallery.CallbackHolder;
import app.dialog.AdDetailDialog;
import app.dialog.FontPickerHolder;
import app.dialog.RecentTextDialog;
import app.dialog.WhatsNewDialog;
import app.ads.AdAppOpener;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Context context = (MainActivity) this.target;
                int i = MainActivity.requestCode;
                context.getClass();
                context.startActivity(new Intent(context, GalleryActivity.class));
                return;
            }
            case 1: {
                FontPickerHolder holder = (FontPickerHolder) this.target;
                Activity activity = holder.activity;
                // The press animation plays on the clicked view itself, and the dialog is shown
                // right after it starts.
                view.startAnimation(AnimationUtils.loadAnimation(activity, com.dormeza.policesuitcamera.R.anim.scale_press));
                RecentTextDialog dialog = new RecentTextDialog(activity, new CallbackHolder(holder));
                dialog.show();
                return;
            }
            case 2: {
                AdDetailDialog adDetail = (AdDetailDialog) this.target;
                AdAppOpener shareHelper = new AdAppOpener(adDetail.activity);
                String url = adDetail.adItem.url;
                // The ad item's package name and URL are both passed, and AdAppOpener decides
                // which to use.
                shareHelper.open(adDetail.adItem.packageName, url);
                return;
            }
            case 3: {
                ((WhatsNewDialog) this.target).saveVersionName();
                return;
            }
            // Every ID other than 0 to 3 lands here, so the target must then be a Crop_Activity.
            default: {
                CropImageView cropView = ((Crop_Activity) this.target).cropView;
                // The rotation reuses the crop view's own animation duration.
                cropView.rotateImage(1, cropView.mAnimationDurationMillis);
                return;
            }
        }
    }

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
