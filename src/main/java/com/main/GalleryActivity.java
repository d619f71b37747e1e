/*
 * Keeps the file names of the picture folder in imagePaths and shows them through ImageAdapter, an
 * inner class that reads the outer lists directly. reloadFolder lists the folder on a new thread,
 * then swaps the names in on the UI thread before DelayedTask 1 runs. Selection state lives in
 * selectionMode and selectedPaths, which each row reads when it is bound. A finished hide
 * animation removes the delete button only while selection mode is off. The system delete result
 * with code 502 triggers a reload.
 */
package com.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormeza.policesuitcamera.R;
import galleryview.LabelButton;

import java.util.ArrayList;

import app.camera.gallery.GalleryLoadTask;
import app.camera.gallery.ModeToggleListener;
import app.config.AppConfig;
import app.dialog.ChangeFolderDialog;
import app.dialog.DelayedTask;
import app.dialog.MultiActionClickListener;
import app.ui2.GalleryCheckListener;
import app.ui2.GalleryLongClickListener;
import app.ui2.GalleryOpenClickListener;
import storage.GalleryHolder;

/**
 * The saved pictures as a grid, newest first. A long press starts selection mode for deleting;
 * the path button changes the folder pictures are saved to.
 */
public final class GalleryActivity extends Activity {
    /**
     * Bare file names, not full paths: getView and ActivityHelper put the picture folder in front
     * of them.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Names of the checked pictures; rows restore their check state from this list when bound.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public boolean selectionMode;
    public boolean isLoading;
    public CompoundButton selectionToggle;
    public LabelButton deleteButton;
    public Animation hideAnimation;
    public BaseAdapter adapter;
    public GridView gridView;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        gridView = findViewById(R.id.lvItem_ItemActivity);
        emptyView = findViewById(R.id.emptyView);
        deleteButton = findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(new MultiActionClickListener(5, this));
        selectionToggle = findViewById(R.id.toggleSelect);
        selectionToggle.setOnCheckedChangeListener(new ModeToggleListener(this, 1));
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.gallery_hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Selection mode may have been switched back on while the animation ran; in that
                // case the button stays.
                if (!selectionMode) {
                    deleteButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Button tvwPath = findViewById(R.id.tvwPath);
        tvwPath.setText(AppConfig.getFolderPath(this));
        tvwPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFolderDialog dialog = new ChangeFolderDialog(GalleryActivity.this, new GalleryHolder(GalleryActivity.this));
                dialog.message = getString(R.string.changefolder);
                dialog.folderName = AppConfig.getFolderName(GalleryActivity.this);
                dialog.show();
            }
        });
        // The first listing starts as soon as the views are wired.
        reloadFolder();
    }

    /**
     * Lists the picture folder on a worker thread, then DelayedTask 1 sorts and shows it.
     */
    public void reloadFolder() {
        isLoading = true;
        // Read on the UI thread and captured as final, so the worker lists the folder that was
        // current when the reload began.
        final String folder = AppConfig.getPicturePath(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Listing happens off the UI thread; the worker touches no views and no fields.
                final ArrayList<String> names = GalleryLoadTask.listPictures(folder);
                // imagePaths is changed only on the UI thread, so the adapter never sees it change
                // mid-layout.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first means a reload replaces the list rather than adding
                        // duplicates.
                        imagePaths.clear();
                        imagePaths.addAll(names);
                        // Run directly rather than posted, so it follows the swap in the same
                        // UI-thread pass.
                        new DelayedTask(1, GalleryActivity.this).run();
                    }
                });
            }
        }).start();
    }

    /**
     * The system delete request of API 30 and later: the selection ends once the pictures are
     * gone, and the folder is read again either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 502) {
            if (resultCode == RESULT_OK) {
                selectionToggle.setChecked(false);
            }
            reloadFolder();
        }
    }

    /**
     * An inner class: count and items come straight from the outer imagePaths, so the grid follows
     * it after notifyDataSetChanged.
     */
    public final class ImageAdapter extends BaseAdapter {
        public final GalleryActivity activity;

        public ImageAdapter(GalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not stay with a picture across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the grid offers one, so inflation happens only for new
            // rows.
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_gallery_grid, parent, false);
            String name = imagePaths.get(position);
            Glide.with(getApplicationContext()).load("file://" + AppConfig.getPicturePath(activity) + name).into((ImageView) view.findViewById(R.id.img));
            CheckBox check = view.findViewById(R.id.cb);
            // The old listener goes first, so restoring the state of a recycled row selects nothing.
            check.setOnCheckedChangeListener(null);
            check.setChecked(selectedPaths.contains(name));
            // The box is hidden but keeps its state outside selection mode.
            check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // A new listener per bind ties the box to this row's current name, not the name of the
            // row it was recycled from.
            check.setOnCheckedChangeListener(new GalleryCheckListener(this, name));
            view.setOnLongClickListener(new GalleryLongClickListener(this, name));
            // In selection mode a tap toggles the box, which then fires GalleryCheckListener;
            // otherwise the tap opens the picture at this position.
            view.setOnClickListener(selectionMode ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.toggle();
                }
            } : new GalleryOpenClickListener(this, position));
            return view;
        }
    }
}
