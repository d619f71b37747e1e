/*
 * A click listener that resets the picker grid to the full photo list under the "all folders"
 * title.
 */
package picker;

import android.view.View;

import com.bean.PhotoItem;

import java.util.ArrayList;

/**
 * Shows every photo again, whatever folder was chosen.
 */
public final class PhotoListClickListener implements View.OnClickListener {
    public final PickerActivity activity;
    /**
     * The list given at construction is what gets shown, regardless of which folder is currently
     * selected.
     */
    public final ArrayList<PhotoItem> photos;

    public PhotoListClickListener(PickerActivity activity, ArrayList<PhotoItem> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public final void onClick(View v) {
        // The title string comes from resources, so it follows the device language.
        activity.showPhotos(activity.getString(com.dormeza.policesuitcamera.R.string.folder_all), photos);
    }
}
