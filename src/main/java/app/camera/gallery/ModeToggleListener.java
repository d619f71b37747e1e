/*
 * One checked-change listener serves two screens, chosen by mode. In mode 0, checking hides the
 * camera activity's toggleView and unchecking shows it. In any other mode, on the gallery screen,
 * checking enters selection mode and shows the delete button. Unchecking animates the button away
 * and empties the selected paths. In both cases the grid is refreshed and the button label shows
 * the current count.
 */
package app.camera.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import app.util.AppUtils;

import com.dormeza.policesuitcamera.R;
import com.main.GalleryActivity;

import java.util.ArrayList;

/**
 * Mode 0 toggles the layer list; any other mode toggles gallery selection mode.
 */
public final class ModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Activity activity;

    public ModeToggleListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {

        switch (mode) {
            case 0:
                ((CameraActivity)activity).toggleView.setVisibility(checked ? View.GONE : View.VISIBLE);
                break;
            default:
                GalleryActivity gallery = (GalleryActivity)activity;
                ArrayList<String> files = gallery.selectedPaths;

                if (checked) {
                    // clearAnimation cancels a hide animation that may still be running before the
                    // button is made visible.
                    gallery.deleteButton.clearAnimation();
                    AppUtils.changeVisibility(gallery.deleteButton, View.VISIBLE);
                } else {
                    gallery.deleteButton.startAnimation(gallery.hideAnimation);
                    // The paths are cleared when selection mode ends, so the label below then
                    // shows a count of 0.
                    files.clear();
                }

                gallery.selectionMode = checked;

                if (gallery.adapter != null) {
                    gallery.adapter.notifyDataSetChanged();
                }

                // For example, three selected paths give the Delete string, a line break, then
                // "(3)".
                String label = gallery.getString(R.string.Delete) + "\n(" + files.size() + ")";
                gallery.deleteButton.setLabel(label);
        }
    }
}
