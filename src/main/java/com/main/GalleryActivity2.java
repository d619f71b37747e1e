/*
 * Shows a list of pictures from one folder as pages, opening on the page given by the "index"
 * extra, with a "current / total" title above them. The intent supplies the file names
 * ("listItem"), the folder ("KEY_PATCH_PICTURE") and the start page. PagerAdapter turns each name
 * into a full-screen image. The menu button builds a three-item popup whose chosen item id goes to
 * ActionHandler.
 */
package com.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dormeza.policesuitcamera.R;

import java.util.ArrayList;

import app.dialog.ActionHandler;
import app.ui2.FinishIfEmptyTask;
import app.ui2.PageChangeCallback;

/**
 * Shows the pictures "listItem" of the folder "KEY_PATCH_PICTURE" one page at a time, starting at
 * "index"; the menu sets a picture as, shows its properties or opens its folder.
 */
public final class GalleryActivity2 extends Activity {
    /**
     * File names only, read from the intent; each page loads folderPath joined with one of them.
     */
    public ArrayList<String> imagePaths;
    public String folderPath;
    public ViewPager2 viewPager;
    public PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery2);
        // The intent must carry "listItem", because the title and the adapter call size() on this
        // list without a null check.
        imagePaths = getIntent().getStringArrayListExtra("listItem");
        folderPath = getIntent().getStringExtra("KEY_PATCH_PICTURE");
        viewPager = findViewById(R.id.viewPager);
        adapter = new PagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
        // A missing "index" extra falls back to the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        // Called directly once so the title is filled in for the start page before any swipe
        // happens.
        onPageChanged(viewPager.getCurrentItem());
        findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu menu = new PopupMenu(GalleryActivity2.this, v);
                // The item ids 1, 2 and 4 are what ActionHandler receives; the order values 0 to 2
                // set the display order independently of the ids.
                menu.getMenu().add(0, 1, 0, R.string.set_as);
                menu.getMenu().add(0, 2, 1, R.string.properties);
                menu.getMenu().add(0, 4, 2, R.string.open_folder);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        new ActionHandler(GalleryActivity2.this).a(item.getItemId());
                        // Returning true marks the click as handled.
                        return true;
                    }
                });
                menu.show();
            }
        });
        // Posted rather than run inline, so it runs only after onCreate has returned and the pager
        // has been set up.
        viewPager.post(new FinishIfEmptyTask(adapter));
    }

    public void onPageChanged(int position) {
        ((TextView) findViewById(R.id.tvwTitle)).setText((position + 1) + " / " + imagePaths.size());
    }

    public final class PagerAdapter extends BaseAdapter {
        public final GalleryActivity2 activity;

        public PagerAdapter(GalleryActivity2 activity) {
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
            // The position doubles as the id, because names are not unique keys.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is already an ImageView; otherwise a new one is
            // created.
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The path is built by plain concatenation, so folderPath must end with a separator.
            // For example, "/pics/" plus "a.jpg" gives "/pics/a.jpg".
            Glide.with(getApplicationContext()).load(folderPath + imagePaths.get(position)).into(image);
            return image;
        }
    }
}
