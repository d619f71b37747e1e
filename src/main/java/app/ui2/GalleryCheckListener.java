/*
 * Keeps the gallery's selected paths in step with a thumbnail's checkbox. After every change it
 * relabels the delete button with the selection count.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.dormeza.policesuitcamera.R;
import com.main.GalleryActivity;

public final class GalleryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GalleryActivity.ImageAdapter adapterHolder;
    public final String path;

    public GalleryCheckListener(GalleryActivity.ImageAdapter adapterHolder, String path) {
        this.adapterHolder = adapterHolder;
        this.path = path;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GalleryActivity activity = adapterHolder.activity;
        if (isChecked) {
            // The contains check keeps a path from being added twice, so the count stays equal to
            // the distinct selections.
            if (!activity.selectedPaths.contains(path)) {
                activity.selectedPaths.add(path);
            }

        } else {
            activity.selectedPaths.remove(path);
        }
        // The label is the Delete string with the count on a new line, such as "(3)" for three
        // paths.
        activity.deleteButton.setLabel(activity.getString(R.string.Delete) + "\n(" + activity.selectedPaths.size() + ")");
    }
}
