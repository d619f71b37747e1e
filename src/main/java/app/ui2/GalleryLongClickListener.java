/*
 * Toggles the gallery's selection mode on a long press. It syncs the selection toggle and the
 * delete button's visibility, adds the pressed path when entering the mode, refreshes the adapter
 * and relabels the delete button with the count.
 */
package app.ui2;

import android.view.View;
import android.widget.BaseAdapter;

import com.dormeza.policesuitcamera.R;
import app.util.AppUtils;
import com.main.GalleryActivity;

import java.util.ArrayList;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    public final GalleryActivity.ImageAdapter adapterHolder;
    public final String path;

    public GalleryLongClickListener(GalleryActivity.ImageAdapter adapterHolder, String path) {
        this.adapterHolder = adapterHolder;
        this.path = path;
    }

    @Override
    public final boolean onLongClick(View v) {
        GalleryActivity activity = adapterHolder.activity;
        if (activity.selectionMode == false) {
            activity.selectionToggle.setChecked(true);
            activity.deleteButton.clearAnimation();
            AppUtils.changeVisibility(activity.deleteButton, View.VISIBLE);
            activity.selectionMode = true;
        } else {
            activity.selectionToggle.setChecked(false);
            // Leaving selection mode does not clear selectedPaths, so the label still counts
            // earlier selections.
            activity.selectionMode = false;
            AppUtils.changeVisibility(activity.deleteButton, View.GONE);
        }
        // The pressed path is selected only on entering selection mode.
        ArrayList<String> sel = activity.selectedPaths;
        if (activity.selectionMode && !sel.contains(path)) {
            sel.add(path);
        }
        BaseAdapter fa = activity.adapter;
        // The adapter can be null, in which case the grid is not refreshed.
        if (fa != null) {
            fa.notifyDataSetChanged();
        }
        activity.deleteButton.setLabel(activity.getString(R.string.Delete) + "\n(" + sel.size() + ")");
        // Returning false leaves the long press unconsumed, so the view's click handling can still
        // run when the finger lifts.
        return false;
    }
}
