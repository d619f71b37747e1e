/*
 * Reloads one message grid cell: the item's alternate thumbnail URL is loaded by Glide into the
 * holder's ImageView, centre-cropped and cross-faded over 300 ms.
 */
package app.camera.gallery;

import android.graphics.drawable.Drawable;

import com.bean.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Reloads a message grid cell from the alternate thumbnail URL, with the grid's cross-fade.
 */
public final class RetryLoadTask implements Runnable {
    public final MediaItem item;
    public final MessagePopup.MessageGridAdapter.GridItemHolder holder;

    public RetryLoadTask(RequestListener<Drawable> owner, MediaItem item, MessagePopup.MessageGridAdapter.GridItemHolder holder, int kind) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Glide is bound to the application context rather than to the activity, so the request
        // does not follow the activity's lifecycle. The true flag enables cross-fading between the
        // old and new image.
        RequestBuilder<Drawable> request = Glide.with(holder.image.getContext().getApplicationContext()).load(item.getAltThumbUrl()).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory(300, true))).centerCrop();
        // into() replaces any earlier request on the same ImageView, so a retry supersedes the
        // first load.
        request.into(holder.image);
    }
}
