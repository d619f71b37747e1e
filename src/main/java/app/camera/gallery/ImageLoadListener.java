package app.camera.gallery;

import android.graphics.drawable.Drawable;

import request.LoadListener;

/**
 * Listener bound to the camera activity; b() calls onPreviewLoaded only when animate is set, and
 * a() does nothing.
 */
public final class ImageLoadListener implements LoadListener<Drawable> {
    public final CameraActivity owner;
    public final boolean animate = false;

    public ImageLoadListener(CameraActivity cameraActivity) {
        this.owner = cameraActivity;
    }

    @Override // request.LoadListener
    public final void a() {
    }

    @Override // request.LoadListener
    public final void b(Drawable drawable) {

        if (this.animate) {
            this.owner.onPreviewLoaded();
        }
    }


}
