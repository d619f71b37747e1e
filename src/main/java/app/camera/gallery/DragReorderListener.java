/*
 * Handles a drop in the drag-sort layer list by moving the same layer in both the activity's
 * layerViews list and the panel's child views, then refreshing the list adapter and clearing the
 * selected layer. The first two panel children are checked by content description for non-layer
 * views, so a panel index is the list index plus that offset.
 */
package app.camera.gallery;

import android.view.View;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

public final class DragReorderListener implements DragSortListView.DropListener {

    public final CameraActivity owner;

    public DragReorderListener(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void drop(int from, int to) {
        CameraActivity activity = owner;
        // leading "frame" / "mainimg" children come before the layer views
        int offset = 0;

        // offset becomes 1 if child 0 is a frame or main image, and 2 if child 1 is. For example,
        // a frame at 0 and the main image at 1 give 2, so layer 0 is panel child 2.
        if ((activity.panel.getChildAt(0).getContentDescription() != null) && (activity.panel.getChildAt(0).getContentDescription().toString().contains("frame"))) {
            offset = 1;
        }

        if ((activity.panel.getChildAt(0).getContentDescription() != null) && (activity.panel.getChildAt(0).getContentDescription().toString().contains("mainimg"))) {
            offset = 1;
        }

        if ((activity.panel.getChildAt(1).getContentDescription() != null) && (activity.panel.getChildAt(1).getContentDescription().toString().contains("frame"))) {
            offset = 2;
        }

        if ((activity.panel.getChildAt(1).getContentDescription() != null) && (activity.panel.getChildAt(1).getContentDescription().toString().contains("mainimg"))) {
            offset = 2;
        }

        ArrayList<View> views = activity.layerViews;

        View removed = views.get(from);
        // The item is removed first and then added at to, so to counts positions after the
        // removal: moving 0 to 2 in [A,B,C] gives [B,C,A].
        views.remove(from);
        views.add(to, removed);

        removed = activity.panel.getChildAt(from + offset);
        activity.panel.removeView(removed);

        activity.panel.post(new AddViewTask(activity, removed, to, offset));
        activity.layerAdapter.notifyDataSetChanged();
        // The selected index is reset because positions have shifted.
        if (activity.selectedLayer != -1) {
            activity.selectedLayer = -1;
        }
    }
}
