/*
 * Runs UI work posted from background steps, choosing the job by id. Id 0 takes a PictureCallback
 * and a one-slot bitmap array from BitmapDecoder. It replaces the camera screen's photo overlay
 * with a touch-movable ImageView sized to screen width and loads the bitmap into it through Glide.
 * Any other id takes a LoadCursorTask and a media cursor, builds the picker's folder and photo
 * lists from it, and refreshes the grid. It then closes the cursor, hides progress and creates the
 * folder popup if none exists.
 */
package app.camera.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormeza.policesuitcamera.R;
import com.bean.FolderItem;
import com.bean.PhotoItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.popup.Dimens;
import gesture.ControllerTouchListener;
import gesture.TouchController;
import app.util.ErrorLogger;
import picker.PhotoGridAdapter;
import picker.PhotoListClickListener;
import picker.PickerActivity;
import picker.PickerActivity.LoadCursorTask;
import popup.FolderListPopup;
import prefs.PreferencesProvider;

public final class UiUpdateTask implements Runnable {
    public final Object data;
    public final int id;
    /**
     * run() casts payload and data to the types the chosen branch expects, so a mismatched pair
     * throws ClassCastException.
     */
    public final Object payload;
    public UiUpdateTask(int id, Object payload, Object data) {
        this.id = id;
        this.payload = payload;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.id;
        Object payload_obj = this.payload;
        Object data_obj = this.data;

        PickerActivity activity = null;
        Cursor cur = null;
        Bitmap bitmap = null;
        CameraActivity activity2 = null;
        switch(id)
        {
            case 0:
                // Shows the decoded picture as a movable overlay
                CameraActivity.PictureCallback picture_callback = (CameraActivity.PictureCallback) payload_obj;
                activity2 = picture_callback.activity;
                // The previous overlay is removed before a new one is made, so the old photoView
                // does not stay in the panel.
                activity2.resetPreview();
                activity2.panel.removeView(activity2.photoView);
                activity2.photoView = null;
                // Reads slot 0, which BitmapDecoder filled; if decoding gave null, getWidth()
                // below throws inside the try and the message goes to ErrorLogger.
                bitmap = ((Bitmap[]) data_obj)[0];

                try {
                    Context context = activity2.getBaseContext();
                    MainImageMarker.mark(activity2.photoView = new ImageView(context));
                    TouchController controller = activity2.touchController;
                    activity2.photoView.setOnTouchListener(new ControllerTouchListener(controller, activity2.touchCallback));
                    if (activity2.imageView == null) {
                        activity2.panel.addView(activity2.photoView);
                    } else {
                        // Inserting at the frame's index puts the photo just below the frame in
                        // drawing order, keeping the frame on top.
                        activity2.panel.addView(activity2.photoView, activity2.panel.indexOfChild(activity2.imageView));
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int w = Dimens.screenWidth;
                    // The height keeps the bitmap's aspect ratio at full screen width: a 3000 by
                    // 4000 bitmap on a 1080-pixel-wide screen gives 1080 / 3000 * 4000 = 1440. The
                    // float division keeps the ratio from truncating to zero.
                    int h = (int) ((float) w / width * height);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
                    // Since w equals Dimens.screenWidth, this margin works out to 0.
                    lp.leftMargin = -(w - Dimens.screenWidth) / 2;
                    // A photo taller than the panel is shifted up by a quarter of the overflow:
                    // with h at 1440 and a panel 1200 high, topMargin is -(240) / 4 = -60. A
                    // shorter photo gets a positive margin.
                    lp.topMargin = -(h - activity2.panel.getHeight()) / 4;
                    activity2.photoView.setLayoutParams(lp);
                    // MATRIX makes the view draw the image through its image matrix rather than
                    // fitting it to the bounds.
                    activity2.photoView.setScaleType(ImageView.ScaleType.MATRIX);
                    SaveAnimListener load_listener = new SaveAnimListener(activity2);
                    RequestManager req_manager = Glide.with(activity2.getBaseContext());
                    // The bitmap is already in memory; it loads at high priority, with
                    // DiskCacheStrategy.NONE, sized to w by h.
                    RequestBuilder req_builder = req_manager.load(bitmap).priority(Priority.HIGH);
                    req_builder = req_builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    // With the memory cache skipped as well as the disk cache, this result is kept
                    // in neither Glide cache.
                    req_builder = req_builder.skipMemoryCache(true);
                    req_builder = req_builder.override(w, h);
                    req_builder = req_builder.listener(load_listener);
                    req_builder.into(activity2.photoView);
                } catch (Exception | OutOfMemoryError e) {
                    String e_msg = e.getMessage();
                    ErrorLogger.show(0, 3, activity2.getBaseContext(), e_msg);
                }
                return;
            default:
                // Fills the folder and photo lists from the media cursor
                LoadCursorTask cursorTask = (LoadCursorTask) payload_obj;
                cur = (Cursor) data_obj;
                activity = cursorTask.activity;

                // A null or empty cursor skips list building, but the steps after this block still
                // run.
                if (cur != null && cur.getCount() > 0) {
                    ArrayList<FolderItem> folder_items = activity.folders;
                    String folder_var = activity.getString(R.string.folder_all);
                    int count = cur.getCount();
                    // The all entry comes first and takes the cursor's full row count up front.
                    folder_items.add(new FolderItem("all", folder_var, null, count));
                    ArrayList<PhotoItem> photo_items = activity.photos;

                    // Columns are read by index, so the cursor must put image id, path, folder
                    // name and folder id at 0 to 3; columns 4 to 8 are only null-checked and
                    // parsed.
                    while (cur.moveToNext()) {
                        String image_id = cur.getString(0);
                        String image_path = cur.getString(1);
                        String folder_name = cur.getString(2);
                        String folder_id = cur.getString(3);
                        String lat = cur.getString(4);
                        String longitude = cur.getString(5);
                        String various = cur.getString(6);
                        String altitude = cur.getString(7);
                        String accuracy = cur.getString(8);
                        folder_items = activity.folders;
                        Iterator<FolderItem> iterator_items = folder_items.iterator();
                        FolderItem item_holder = null;

                        // Linear search of the folder list by id. item_holder is reset to null
                        // after each miss, so it is non-null after the loop only when a match
                        // broke out of it.
                        while (iterator_items.hasNext()) {
                            item_holder = iterator_items.next();
                            String item_id = item_holder.id;
                            boolean equals = item_id.equals(folder_id);
                            if (equals) {
                                break;
                            }
                            item_holder = null;
                        }

                        if (item_holder == null) {
                            File file_name = new File(image_path);
                            String name_parent = file_name.getParent();
                            // The first photo from a folder creates that folder's entry with count
                            // 1 and this photo's path.
                            folder_items.add(new FolderItem(folder_id, folder_name, image_path, 1));
                        } else {
                            int i = item_holder.count;
                            i += 1;
                            item_holder.count = i;
                        }

                        if (longitude != null) {
                            long parsed_longitude = Long.parseLong(longitude);
                        }

                        if (various != null) {
                            int parsed_various = Integer.parseInt(various);
                        }

                        if (altitude != null) {
                            int parsed_altitude = Integer.parseInt(altitude);
                        }

                        if (accuracy != null) {
                            int parsed_accuracy = Integer.parseInt(accuracy);
                        }

                        PhotoItem photo_item = new PhotoItem(image_id, image_path, folder_id);
                        photo_items.add(photo_item);
                        // Each row sets a new listener over the same growing photo_items list, so
                        // the listener left after the loop sees every photo.
                        activity.actionButton.setOnClickListener(new PhotoListClickListener(activity, photo_items));
                    }

                    PhotoGridAdapter photo_adapter = activity.adapter;

                    // The adapter is created only on the first load and reused on later ones.
                    if (photo_adapter == null) {
                        Context base_context = activity.getApplicationContext();
                        PhotoGridAdapter photo_holder = new PhotoGridAdapter(base_context);
                        activity.adapter = photo_holder;
                    }

                    activity.adapter.setItems(photo_items);
                    Context col_context = activity.getBaseContext();
                    SharedPreferences col_shared_pref = PreferencesProvider.getPreferences(col_context);
                    // The column count comes from the ColumnPhoto preference, or 3 when it is
                    // unset.
                    int photos_column = col_shared_pref.getInt("ColumnPhoto", 3);
                    activity.gridView.setNumColumns(photos_column);
                    activity.adapter.notifyDataSetChanged();
                    activity.gridView.setAdapter(activity.adapter);
                }
                // The cursor is closed on both the filled and the empty path, once nothing reads
                // it any more.
                if (cur != null) cur.close();
                activity.hideProgress();
                activity.updateEmptyView();
                // The folder popup is built only when none exists yet, with the picker activity
                // wrapped in a CallbackHolder as its listener.
                if (activity.folderPopup == null) {
                    ArrayList folder_holder = activity.folders;
                    CallbackHolder callback_holder = new CallbackHolder(activity);
                    activity.folderPopup = new FolderListPopup(activity, folder_holder, callback_holder);
                }
                return;
        }
    }
}
