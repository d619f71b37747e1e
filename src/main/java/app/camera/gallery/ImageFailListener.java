package app.camera.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dormeza.policesuitcamera.R;

import app.util.ErrorLogger;
import com.bumptech.glide.request.RequestListener;

/**
 * Final listener in the retry chain: onResourceReady() marks target as loaded; onLoadFailed() shows
 * the getphotofail message and removes target from imageViews and the panel, with no further retry.
 */
public final class ImageFailListener implements RequestListener<Drawable> {
    public final ImageView target;
    public final ImageLoadingListener owner;

    public ImageFailListener(ImageLoadingListener owner, ImageView target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onResourceReady(Drawable drawable) {
        this.owner.owner.onImageLoaded(this.target, true);
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onLoadFailed() {
        ImageLoadingListener loadingListener;
        CameraActivity cameraActivity;
        cameraActivity = (this.owner.owner);
        loadingListener = this.owner;
        ErrorLogger.show(0, 3, loadingListener.owner.getBaseContext(), loadingListener.owner.getString(R.string.getphotofail));
        cameraActivity.imageViews.remove(target);
        cameraActivity.panel.removeView(target);
    }
}
