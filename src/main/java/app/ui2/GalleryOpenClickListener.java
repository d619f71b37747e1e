/*
 * Opens the full-screen gallery viewer at the tapped image. It passes the whole imagePaths list,
 * the picture folder path and the start index.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;

import com.main.GalleryActivity;
import com.main.GalleryActivity2;

public final class GalleryOpenClickListener implements View.OnClickListener {
    public final GalleryActivity.ImageAdapter adapterHolder;
    public final int index;

    public GalleryOpenClickListener(GalleryActivity.ImageAdapter adapterHolder, int index) {
        this.adapterHolder = adapterHolder;
        // Position in imagePaths where the viewer starts.
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        GalleryActivity activity = adapterHolder.activity;
        Intent intent = new Intent(activity, GalleryActivity2.class);
        intent.putStringArrayListExtra("listItem", activity.imagePaths);
        intent.putExtra("KEY_PATCH_PICTURE", AppConfig.getPicturePath(activity.getBaseContext()));
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }
}
