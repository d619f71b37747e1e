package app.camera.gallery;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dormeza.main.MainActivity;
import com.bean.MediaItem;

import com.bumptech.glide.request.RequestListener;

/**
 * First load attempt for a MediaItem; on success the view goes to onImageLoaded.
 */
public final class ImageLoadingListener implements RequestListener<Drawable> {
    public final CameraActivity owner;
    public final MediaItem bean;
    public final ImageView view;

    public ImageLoadingListener(MainActivity mainActivity, MediaItem b, ImageView v) {
        this.owner = mainActivity;
        this.bean = b;
        this.view = v;
    }

    // Retries with the second server when the first load fails
    @Override // com.bumptech.glide.request.RequestListener
    public final void onLoadFailed() {
        // Posted to the main looper because Glide's into() must run on the main thread, whichever
        // thread calls onLoadFailed().
        new Handler(Looper.getMainLooper()).post(new LoadUrlRunnable(this, this.bean, this.view));
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onResourceReady(Drawable e) {
        this.owner.onImageLoaded(this.view, true);
    }
}
