/*
 * Runs on the main thread after ImageLoadingListener posts it on a first load failure. It retries
 * the same ImageView with the item's backup URL at high priority, showing the progress_animation
 * placeholder. ImageFailListener ends the chain: it marks the view loaded on success, or removes
 * it on failure without another retry.
 */
package app.camera.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.dormeza.policesuitcamera.R;
import com.bean.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

public final class LoadUrlRunnable implements Runnable {
    public final MediaItem bean;
    public final ImageLoadingListener owner;
    public final ImageView view;

    public LoadUrlRunnable(ImageLoadingListener imageLoadingListener, MediaItem mediaItem, ImageView imageView) {
        this.owner = imageLoadingListener;
        this.bean = mediaItem;
        this.view = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageLoadingListener imageLoadingListener;
        MediaItem mediaItem;
        Log.e("AAA", "Load sever 2 : " + this.bean.getBackupUrl());
        imageLoadingListener = this.owner;
        mediaItem = this.bean;
        Context b = imageLoadingListener.owner.getBaseContext();
        RequestBuilder<Drawable> builder = Glide.with(b).load(mediaItem.getBackupUrl()).priority(Priority.HIGH).placeholder(R.drawable.progress_animation);
        // Built from the same ImageLoadingListener so it can reach the CameraActivity through
        // owner.owner.
        ImageFailListener image_fail = new ImageFailListener(imageLoadingListener, view);
        RequestBuilder<Drawable> req = builder.listener(image_fail);
        req.into(view);
    }
}
