/*
 * Shows the picker's folders in a modal list anchored to a view, each labelled with its photo
 * count. A tap filters the picker's full photo list down to that folder, or keeps all photos for
 * the "all" entry, then passes the result to showPhotos and closes the list. The folder list is
 * read when show builds the labels and again on each tap, so labels and positions always come from
 * the same list.
 */
package popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.bean.FolderItem;
import com.bean.PhotoItem;

import java.util.ArrayList;

import app.camera.gallery.CallbackHolder;
import picker.PickerActivity;

/**
 * The picker's folder list; a tap shows that folder's photos ("all" shows every photo).
 */
public final class FolderListPopup {
    /**
     * The picker that shows the chosen folder, wrapped in a CallbackHolder.
     */
    public interface MenuTypeListener {
    }

    /**
     * Used as the adapter's context when the labels are built.
     */
    public final PickerActivity activity;
    /**
     * Held by reference, so folders added after construction appear the next time show is called.
     */
    public final ArrayList<FolderItem> folders;
    /**
     * Must be a CallbackHolder whose source is a PickerActivity, because the tap handler casts it
     * that way.
     */
    public final MenuTypeListener listener;
    public final ListPopupWindow popupWindow;

    public FolderListPopup(PickerActivity activity, ArrayList<FolderItem> folders, MenuTypeListener listener) {
        this.activity = activity;
        this.folders = folders;
        this.listener = listener;
        popupWindow = new ListPopupWindow(activity);
        // Modal, so an outside touch closes the list instead of reaching the screen behind it.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match folders because show builds the labels in the same order as this
                // list.
                FolderItem folder = FolderListPopup.this.folders.get(position);
                PickerActivity picker = (PickerActivity) ((CallbackHolder) FolderListPopup.this.listener).source;
                ArrayList<PhotoItem> shown = new ArrayList<>();
                for (PhotoItem photo : picker.photos) {
                    // The "all" id matches every photo; any other id keeps only photos with the
                    // same folderId.
                    if (folder.id.equals("all") || folder.id.equals(photo.folderId)) {
                        shown.add(photo);
                    }
                }
                // The title shows the plain folder name without the count.
                picker.showPhotos(folder.name, shown);
                popupWindow.dismiss();
            }
        });
    }

    public void show(View anchor) {
        ArrayList<String> names = new ArrayList<>();
        for (FolderItem folder : folders) {
            // Each label is the folder name followed by its count, for example "Camera (12)".
            names.add(folder.name + " (" + folder.count + ")");
        }
        // A new adapter is built on every show, so the counts reflect the folder list at that
        // moment.
        popupWindow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        popupWindow.setAnchorView(anchor);
        popupWindow.show();
    }
}
