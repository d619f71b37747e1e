/*
 * Click handler that opens GalleryActivity from the activity it was built with, adding no extras
 * to the intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.main.GalleryActivity;

public final class  GalleryClickListener implements View.OnClickListener {
    public final Activity activity;

    public GalleryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
