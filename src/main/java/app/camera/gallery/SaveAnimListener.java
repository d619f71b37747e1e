package app.camera.gallery;

import android.graphics.drawable.Drawable;

import com.dormeza.policesuitcamera.R;

import com.bumptech.glide.request.RequestListener;

/**
 * Attached to the captured-picture load; since animate is always true, onResourceReady() gives the
 * save button its save background and then starts saveAnimation.
 */
public final class SaveAnimListener implements RequestListener<Drawable> {
    public final CameraActivity owner;
    public final boolean animate = true;

    public SaveAnimListener(CameraActivity cameraActivity) {
        this.owner = cameraActivity;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onLoadFailed() {
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onResourceReady(Drawable drawable) {
        CameraActivity cameraActivity;
        CameraActivity cameraActivity2;
        CameraActivity cameraActivity3;
        if (this.animate) {
            cameraActivity3 = this.owner;
            cameraActivity3.saveButton.setBackgroundResource(R.drawable.btn_cameraz_save);
            cameraActivity2 = this.owner;
            cameraActivity = this.owner;
            cameraActivity2.saveButton.startAnimation(cameraActivity.saveAnimation);
        }
    }
}
