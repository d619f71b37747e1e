/*
 * Lets the user pick photos from the media store. A worker thread (LoadCursorTask) queries every
 * image, newest first, and hands the cursor back to the UI thread through UiUpdateTask. Taps on
 * the grid call select, which records each path as a FileItem and adds a thumbnail to a horizontal
 * strip. The folder button opens FolderListPopup, whose item taps call showPhotos with a filtered
 * list. The grid adapter and folder popup stay unset until loading has filled them in, and the
 * methods here tolerate that.
 */
package picker;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bean.FileItem;
import com.bean.FolderItem;
import com.bean.PhotoItem;
import com.bumptech.glide.Glide;
import com.dormeza.policesuitcamera.R;

import java.util.ArrayList;

import app.camera.gallery.CameraActivity;
import app.camera.gallery.UiUpdateTask;
import app.dialog.ActionClickListener;
import app.dialog.DelayedTask;
import popup.FolderListPopup;
import prefs.PreferencesProvider;

/**
 * Picks photos of the media store. A tap adds a photo to the strip below the grid; Done returns
 * their paths under "all_path".
 */
public final class PickerActivity extends Activity {
    /**
     * Grows with each accepted tap; nothing shown here removes entries, so tapping one photo twice
     * adds it twice.
     */
    public final ArrayList<FileItem> selectedFiles = new ArrayList<>();
    /**
     * Every folder known to the picker, in the order the popup lists them.
     */
    public final ArrayList<FolderItem> folders = new ArrayList<>();
    /**
     * All loaded photos; folder filtering always starts from this list.
     */
    public final ArrayList<PhotoItem> photos = new ArrayList<>();
    public View actionButton;
    public PhotoGridAdapter adapter;
    public GridView gridView;
    /**
     * Null until the folders have been loaded.
     */
    public FolderListPopup folderPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        gridView = findViewById(R.id.gridView);
        actionButton = findViewById(R.id.btnAll);
        findViewById(R.id.btnFolder).setOnClickListener(new ActionClickListener(3, this));
        findViewById(R.id.btnDone).setOnClickListener(new app.camera.gallery.ActionClickListener(5, this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped item from the adapter's current, possibly filtered, list, so
                // the position matches what is on screen.
                select(adapter.getItem(position).path);
            }
        });
        // The media-store query runs off the main thread so a large library does not block the UI.
        new Thread(new LoadCursorTask(this)).start();
    }

    public void showMenu(View anchor) {
        // A tap before loading finishes does nothing.
        if (folderPopup != null) {
            folderPopup.show(anchor);
        }
    }

    public void showPhotos(String title, ArrayList<PhotoItem> shown) {
        ((Button) findViewById(R.id.btnFolder)).setText(title);
        // Replaces the adapter's list, then refreshes the grid and jumps back to the first cell so
        // a new folder does not open mid-scroll.
        adapter.setItems(shown);
        adapter.notifyDataSetChanged();
        gridView.setSelection(0);
    }

    public void hideProgress() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    public void updateEmptyView() {
        // Depends only on the full photo list, not on the filtered list currently shown.
        findViewById(R.id.emptyView).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the photo to the selection and to the end of the strip, which then scrolls to it. With
     * the pick-and-crop method only one photo is taken; further taps do nothing.
     */
    public void select(String path) {
        // If the preference is unset, PICK_APP is used, so the one-photo limit applies only when
        // PICK_CROP has been stored explicitly.
        if (!selectedFiles.isEmpty() && PreferencesProvider.getPreferences(this).getInt("KEY_METHOD_SELECTPHOTO", CameraActivity.PICK_APP) == CameraActivity.PICK_CROP) {
            return;
        }
        selectedFiles.add(new FileItem(path));
        LinearLayout strip = findViewById(R.id.selectedList);
        // Inflated with the strip as parent but not attached, so the strip's layout params apply
        // when addView adds it.
        ImageView thumb = (ImageView) getLayoutInflater().inflate(R.layout.item_picker_selected, strip, false);
        strip.addView(thumb);
        Glide.with(getApplicationContext()).load(path).into(thumb);
        // The 100 ms delay lets the strip lay out its new child before DelayedTask runs.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(2, this), 100);
    }

    /**
     * Reads the photos newest first on a worker thread; UiUpdateTask fills the screen from the
     * cursor's nine columns.
     */
    public static final class LoadCursorTask implements Runnable {
        public final PickerActivity activity;

        public LoadCursorTask(PickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // UiUpdateTask relies on this column order, so any change here must be matched there.
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
            // The sort puts the most recently added images first. The cursor is passed on as is,
            // which may include null.
            final Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // Views may only be touched on the main thread, so the cursor is handed back there.
            activity.runOnUiThread(new UiUpdateTask(1, this, cursor));
        }
    }
}
