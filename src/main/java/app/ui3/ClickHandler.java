/*
 * Routes clicks by a type number fixed at construction, casting the target to the class each case
 * needs. Type 0 advances the main screen's image index with wrap-around and loads that image with
 * Glide, 1 dismisses a confirm dialog, 2 defers font-picker work by 100 ms, 3 centers the preview
 * text, 4 selects the medium brush, and any other type finishes the crop activity.
 */
package app.ui3;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.dormeza.main.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.main.Crop_Activity;

import app.camera.gallery.ImageItem;
import app.dialog.ConfirmDialog;
import app.dialog.FontPickerDialog;
import app.dialog.FontPickerHolder;
import app.dialog.PaintingDialog;
import app.ui.DialogUtils;
import app.ui2.DelayedTask;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                int i = MainActivity.requestCode;
                view.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), com.dormeza.policesuitcamera.R.anim.scale_press));
                // The index advances until the last item and then wraps: with three items, index 2
                // becomes 0. With an empty list neither branch runs, and the get below throws.
                if (activity.currentIndex < activity.items.size() - 1) {
                    activity.currentIndex++;
                } else if (activity.currentIndex == activity.items.size() - 1) {
                    activity.currentIndex = 0;
                }
                // The image is loaded with no disk cache and with the memory cache skipped, so
                // each step reads the file again and cross-fades from the previous picture.
                Glide.with(activity.getApplicationContext())
                    .load(((ImageItem) activity.items.get(activity.currentIndex)).path)
                    .priority(Priority.HIGH)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(activity.imageView);
                return;
            }
            case 1:
                ConfirmDialog confirm = (ConfirmDialog) this.target;
                // A non-cancelable dialog ignores this click and stays open.
                if (confirm.cancelable) {
                    DialogUtils.dismissSafely(confirm);
                    return;
                }
                return;
            case 2: {
                FontPickerDialog dialogActivity = (FontPickerDialog) this.target;
                int i = FontPickerDialog.DEFAULT_SELECTION;
                dialogActivity.getClass();
                // Clicks are disabled first, so repeated taps cannot post more delayed tasks while
                // the first one is pending.
                view.setClickable(false);
                view.startAnimation(AnimationUtils.loadAnimation(dialogActivity.activity, com.dormeza.policesuitcamera.R.anim.scale_press));
                // The task runs on the main thread 100 ms later, after the press animation has
                // started.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(1, dialogActivity, view), 100);
                return;
            }
            case 3: {
                FontPickerHolder font = (FontPickerHolder) this.target;
                view.startAnimation(AnimationUtils.loadAnimation(font.activity, com.dormeza.policesuitcamera.R.anim.scale_press));
                font.previewText.setGravity(Gravity.CENTER);
                return;
            }
            case 4: {
                PaintingDialog painting = (PaintingDialog) this.target;
                // Only the normal brush is highlighted, matching the width set below.
                painting.brushSmall.setHighlight(0.0f);
                painting.brushLarge.setHighlight(0.0f);
                painting.brushNormal.setHighlight(1.0f);
                painting.drawView.setPaintWidthDp(painting.mediumSize);
                return;
            }
            // Any type other than 0 to 4 lands here, so the target must then be a Crop_Activity.
            default: {
                Crop_Activity activity = (Crop_Activity) this.target;
                int i = Crop_Activity.requestCode;
                activity.finish();
                return;
            }
        }
    }

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
