package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestListener;

import com.dormeza.policesuitcamera.R;
import app.util.AppUtils;
import com.main.Crop_Activity;

/**
 * Glide listener for the crop source image: hides the progress bar and applies the stored rotation.
 */
public final class CropLoadListener implements RequestListener<Drawable> {

    public final Crop_Activity activity;

    public CropLoadListener(Crop_Activity activity) {
        this.activity = activity;
    }

    /**
     * On failure nothing is done, so the progress bar stays visible.
     */
    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onResourceReady(Drawable result) {
        Crop_Activity host = this.activity;
        AppUtils.changeVisibility(host, R.id.progressBar, View.GONE);
        // Stored rotations are negative multiples of 90 compared exactly, mapped to 1, 2 or 3
        // turns; for example -180 passes 2, and any other value, including 0, leaves the image as
        // loaded.
        if (host.rotation == -90.0F) {
            host.cropView.rotateImage(1, 0);
        } else if (host.rotation == -180.0F) {
            host.cropView.rotateImage(2, 0);
        } else if (host.rotation == -270.0F) {
            host.cropView.rotateImage(3, 0);
        }
    }

}
