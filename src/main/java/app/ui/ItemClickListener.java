/*
 * Opens GalleryActivity2 for one tapped gallery picture, sending a one-element list with its file
 * name, the picture folder path, and index 0 so the viewer starts on that single item.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.main.GalleryActivity2;

import java.util.ArrayList;

import app.config.AppConfig;

public final class ItemClickListener implements View.OnClickListener {
    public final GalleryLoader.GalleryAdapter adapter;
    public final int position;

    public ItemClickListener(GalleryLoader.GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = adapter.activity;
        Intent intent = new Intent(activity, GalleryActivity2.class);
        ArrayList<String> list = new ArrayList<>();
        // Reads the adapter's list at click time, so the stored position must still be valid when
        // the tap happens.
        list.add(adapter.items.get(position));
        intent.putStringArrayListExtra("listItem", list);
        intent.putExtra("KEY_PATCH_PICTURE", AppConfig.getPicturePath(activity));
        intent.putExtra("index", 0);
        activity.startActivity(intent);
    }
}
