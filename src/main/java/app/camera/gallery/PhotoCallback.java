/*
 * Wraps a CameraActivity as a PaintingDialog.PaintingCallback, holding it in the activity field.
 */
package app.camera.gallery;

import app.dialog.PaintingDialog;

public final class PhotoCallback implements PaintingDialog.PaintingCallback {
    public final CameraActivity activity;

    public PhotoCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
