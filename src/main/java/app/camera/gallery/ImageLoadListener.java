package app.camera.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

/**
 * Listener bound to the camera activity; onResourceReady() calls onPreviewLoaded only when animate
 * is set, and onLoadFailed() does nothing.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final CameraActivity owner;
    public final boolean animate = false;

    public ImageLoadListener(CameraActivity cameraActivity) {
        this.owner = cameraActivity;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onLoadFailed() {
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onResourceReady(Drawable drawable) {

        if (this.animate) {
            this.owner.onPreviewLoaded();
        }
    }


}
