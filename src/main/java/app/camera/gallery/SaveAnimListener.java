package app.camera.gallery;

import android.graphics.drawable.Drawable;

import com.dormeza.policesuitcamera.R;

import request.LoadListener;

/**
 * Attached to the captured-picture load; since animate is always true, b() gives the save button
 * its save background and then starts saveAnimation.
 */
public final class SaveAnimListener implements LoadListener<Drawable> {
    public final CameraActivity owner;
    public final boolean animate = true;

    public SaveAnimListener(CameraActivity cameraActivity) {
        this.owner = cameraActivity;
    }

    @Override // request.LoadListener
    public final void a() {
    }

    @Override // request.LoadListener
    public final void b(Drawable drawable) {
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
