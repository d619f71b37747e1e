/*
 * Runs one of three deferred UI jobs chosen by id, with target cast to the type that job needs. Id
 * 0 jumps a FontPickerDialog grid to its pending position, id 1 refreshes a GalleryActivity after
 * loading, and any other id scrolls a PickerActivity strip to its end. A target of the wrong type
 * throws ClassCastException.
 */
package app.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import app.ui.FileDateComparator;
import app.util.AppUtils;
import picker.PickerActivity;
import com.dormeza.policesuitcamera.R;
import com.main.GalleryActivity;

import java.util.Collections;
import java.util.ConcurrentModificationException;

public final class DelayedTask implements Runnable {
    public final int id;
    public final Object target;

    public DelayedTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                FontPickerDialog fontPickerDialog = (FontPickerDialog) target;
                GridView gridView = fontPickerDialog.fontGrid;
                int i = fontPickerDialog.scrollTarget;
                gridView.setSelection(i);
                fontPickerDialog.scrollTarget = -1;
                return;
            case 1:
                GalleryActivity galleryActivity = (GalleryActivity) target;
                // The grid is looked up here if the activity has not bound it yet.
                if (galleryActivity.gridView == null) {
                    galleryActivity.gridView = (GridView) galleryActivity.findViewById(R.id.lvItem_ItemActivity);
                }
                if (galleryActivity.imagePaths != null && galleryActivity.imagePaths.size() > 0) {
                    try {
                        // Sorts the paths with FileDateComparator; if the list is modified
                        // concurrently, the sort is abandoned and the list is shown in its current
                        // order.
                        Collections.sort(galleryActivity.imagePaths, new FileDateComparator(galleryActivity));
                    } catch (ConcurrentModificationException unused) {
                    }
                    AppUtils.changeVisibility(galleryActivity.gridView, View.VISIBLE);
                    // The adapter is created only on the first non-empty refresh; later refreshes
                    // reuse it and only notify it of changes.
                    if (galleryActivity.gridView.getAdapter() == null) {
                        galleryActivity.adapter = galleryActivity.new ImageAdapter(galleryActivity);
                        galleryActivity.gridView.setAdapter(galleryActivity.adapter);
                    } else {
                        galleryActivity.adapter.notifyDataSetChanged();
                    }
                    AppUtils.setVisibility(galleryActivity.emptyView, View.GONE);
                } else {
                    // A null or empty list shows the empty view and makes the grid INVISIBLE,
                    // which keeps its space in the layout.
                    AppUtils.setVisibility(galleryActivity.emptyView, View.VISIBLE);
                    AppUtils.changeVisibility(galleryActivity.gridView, View.INVISIBLE);
                }
                // isLoading is cleared on both the empty and the non-empty path.
                galleryActivity.isLoading = false;
                return;
            default:
                // 66 is View.FOCUS_RIGHT, so the horizontal strip scrolls to its right end.
                PickerActivity pickerActivity = (PickerActivity) target;
                ((HorizontalScrollView) pickerActivity.findViewById(R.id.horizontalScrollView1)).fullScroll(66);
                return;
        }
    }


}
