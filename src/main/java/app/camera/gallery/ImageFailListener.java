package app.camera.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dormeza.policesuitcamera.R;

import app.util.ErrorLogger;
import request.LoadListener;

/**
 * Final listener in the retry chain: b() marks target as loaded; a() shows the getphotofail
 * message and removes target from imageViews and the panel, with no further retry.
 */
public final class ImageFailListener implements LoadListener<Drawable> {
    public final ImageView target;
    public final ImageLoadingListener owner;

    public ImageFailListener(ImageLoadingListener owner, ImageView target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // request.LoadListener
    public final void b(Drawable drawable) {
        this.owner.owner.onImageLoaded(this.target, true);
    }

    @Override // request.LoadListener
    public final void a() {
        ImageLoadingListener loadingListener;
        CameraActivity cameraActivity;
        cameraActivity = (this.owner.owner);
        loadingListener = this.owner;
        ErrorLogger.show(0, 3, loadingListener.owner.getBaseContext(), loadingListener.owner.getString(R.string.getphotofail));
        cameraActivity.imageViews.remove(target);
        cameraActivity.panel.removeView(target);
    }
}
