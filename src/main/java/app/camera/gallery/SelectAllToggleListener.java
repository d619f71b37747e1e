/*
 * Gives the folder popup's toggle buttons radio-button behaviour. When one is checked, the popup's
 * item list is replaced in place by its source's items, the adapter is refreshed if present, and
 * every other toggle is unchecked. Unchecking does nothing.
 */
package app.camera.gallery;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.bean.MediaItem;

import java.util.List;

public final class SelectAllToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GallerySource source;
    public final ToggleButton toggle;
    public final FolderPopup owner;

    public SelectAllToggleListener(FolderPopup owner, GallerySource source, ToggleButton toggle) {
        this.owner = owner;
        this.source = source;
        this.toggle = toggle;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        FolderPopup popup = owner;
        if (isChecked) {
            List<MediaItem> items = popup.items;
            // Clearing and refilling the same list object keeps every reference to popup.items
            // pointing at the new contents.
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
