/*
 * Runnable that loads a media item's alternate thumbnail URL into a grid cell's image with Glide,
 * center-cropped and cross-faded by the adapter's shared transition factory. It reaches the
 * activity by walking from the item callback to its adapter and then to the adapter's popup.
 */
package app.camera.gallery;

import android.graphics.drawable.Drawable;

import com.bean.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class LoadImageTask implements Runnable {
    public final FolderPopup.GridAdapter.GridItemCallback owner;
	public final MediaItem item;
    public final FolderPopup.GridAdapter.ViewHolder holder;

    public LoadImageTask(FolderPopup.GridAdapter.GridItemCallback owner, MediaItem item, FolderPopup.GridAdapter.ViewHolder holder) {
        this.owner = owner;
	    this.item = item;
	    this.holder = holder;
    }

	@Override
	public void run() {
		FolderPopup.GridAdapter.GridItemCallback callback = owner;
		FolderPopup.GridAdapter adapter = callback.adapter;
		FolderPopup popup = adapter.popup;
		// Glide is bound to the application context, so the request is not tied to the activity's
		// lifecycle.
		RequestBuilder<Drawable> request = Glide.with(popup.activity.getApplicationContext()).load(item.getAltThumbUrl()).transition(DrawableTransitionOptions.with(adapter.transform)).centerCrop();
		request.into(holder.image);
	}
}
