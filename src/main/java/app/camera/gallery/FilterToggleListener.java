/*
 * Makes the folder popup's toggle buttons act like radio buttons. Checking one replaces the
 * popup's shown items with those of its source and unchecks every other toggle. Unchecking does
 * nothing.
 */
package app.camera.gallery;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.bean.MediaItem;

import java.util.List;

public final class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GallerySource source;
    public final ToggleButton toggle;
    public final FolderPopup owner;

    public FilterToggleListener(FolderPopup owner, GallerySource source, ToggleButton toggle) {
        this.owner = owner;
        this.source = source;
        this.toggle = toggle;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        FolderPopup popup = owner;
        if (isChecked) {
            List<MediaItem> items = popup.items;
            // The list is cleared and refilled in place, so every holder of this same list object
            // sees the new contents.
            items.clear();
            items.addAll(source.items);

            if (popup.adapter != null) {
                popup.adapter.notifyDataSetChanged();
            }

            for (ToggleButton toggle : popup.toggleButtons) {
                if (!toggle.equals(this.toggle)) {
                    // Each unchecked toggle's own listener runs with isChecked false, and here
                    // that branch changes nothing.
                    toggle.setChecked(false);
                }
            }
        } else {
            popup.getClass();
        }
    }
}
