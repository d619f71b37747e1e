/*
 * Reads the EXIF orientation of the "path" picture into rotation, then loads the picture with
 * Glide into the crop view through CropLoadListener. addRatio builds a bar of seven ratio toggles,
 * each kept in cropLayouts with its own check listener, and the first toggle starts checked. Done
 * shows a progress dialog and starts the crop into a new timestamped JPEG in the save folder, with
 * the error and result callbacks taking over from there.
 */
package com.main;

import android.app.Activity;
import android.app.Dialog;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.dormeza.policesuitcamera.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;

import app.camera.gallery.ViewActionClickListener;
import app.config.AppConfig;
import app.dialog.ProgressDialog;
import app.ui2.CropCustomRatioListener;
import app.ui2.CropErrorCallback;
import app.ui2.CropLoadListener;
import app.ui2.CropRatioCheckListener;
import app.ui2.ShareResultCallback;
import app.ui3.ActionClickListener;
import app.ui3.ClickHandler;

/**
 * Crops the picture of extra "path" with a chosen ratio, saves the cropped copy in the save folder
 * and returns its path as "newpath".
 */
public final class Crop_Activity extends Activity {
    public static int requestCode;
    /**
     * One inflated item per ratio, in the order added; index 0 is "Free", the one checked at
     * start.
     */
    public final ArrayList<RelativeLayout> cropLayouts = new ArrayList<>();
    public CropImageView cropView;
    /**
     * The negative of the EXIF clockwise rotation: ROTATE_90 gives -90 and ROTATE_270 gives -270.
     * Any other tag value, or a failed read, gives 0.
     */
    public float rotation;
    /**
     * Created anew on each Done tap, replacing whatever the field held before.
     */
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.cropImageView);
        String path = getIntent().getStringExtra("path");
        // The picture is decoded as stored; CropLoadListener turns it upright by this angle.
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? -90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? -180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? -270 : 0;
        } catch (Exception e) {
            // Any failure reading the tags, such as an unreadable file, leaves the picture
            // unrotated and the screen still opens.
            rotation = 0;
        }
        // Started only after rotation is set above, so the load listener always sees the final
        // angle.
        Glide.with(getApplicationContext()).load(path).listener(new CropLoadListener(this)).into(cropView);
        findViewById(R.id.btnCancel).setOnClickListener(new ClickHandler(5, this));
        findViewById(R.id.btnRotate).setOnClickListener(new ActionClickListener(4, this));
        findViewById(R.id.btnRotateLeft).setOnClickListener(new ViewActionClickListener(4, this));
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Crop_Activity.this);
                progressDialog.show();
                CropErrorCallback errorCallback = new CropErrorCallback(Crop_Activity.this);
                AppConfig.prepare(Crop_Activity.this);
                // Each tap gets a fresh name from the current millisecond time, so crops made at
                // different times do not overwrite each other.
                File out = new File(AppConfig.getSaveDirectory(Crop_Activity.this), "crop_" + System.currentTimeMillis() + ".jpg");
                // One error callback instance serves both the failure path and, wrapped, the
                // result path.
                cropView.startCrop(Uri.fromFile(out), errorCallback, new ShareResultCallback(errorCallback));
            }
        });
        // The first three ratios use built-in crop modes; the last four pass a null mode with a
        // fixed width:height pair.
        LinearLayout bar = findViewById(R.id.ratioBar);
        addRatio(bar, "Free", CropImageView.CropMode.FREE, 0, 0);
        addRatio(bar, "Fit", CropImageView.CropMode.FIT_IMAGE, 0, 0);
        addRatio(bar, "1:1", CropImageView.CropMode.SQUARE, 0, 0);
        addRatio(bar, "3:4", null, 3, 4);
        addRatio(bar, "4:3", null, 4, 3);
        addRatio(bar, "9:16", null, 9, 16);
        addRatio(bar, "16:9", null, 16, 9);
        ((ToggleButton) cropLayouts.get(0).getChildAt(0)).setChecked(true);
    }

    /**
     * One ratio button: a crop mode, or with a null mode a fixed width:height ratio.
     */
    private void addRatio(LinearLayout bar, String label, CropImageView.CropMode mode, int width, int height) {
        // Inflated with bar as parent only for layout params; passing false leaves attaching to
        // addView below.
        RelativeLayout item = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_crop_ratio, bar, false);
        // A generated id keeps each item's id unique, and the listener receives that id.
        item.setId(android.view.View.generateViewId());
        ToggleButton button = (ToggleButton) item.getChildAt(0);
        // The same label is used on and off, so toggling never changes the button text.
        button.setTextOn(label);
        button.setTextOff(label);
        // Unchecked before the listener is attached, so this call fires no callback.
        button.setChecked(false);
        CompoundButton.OnCheckedChangeListener listener = mode != null
                ? new CropRatioCheckListener(this, item, item.getId(), mode)
                : new CropCustomRatioListener(this, item, item.getId(), width, height);
        button.setOnCheckedChangeListener(listener);
        // Added to cropLayouts before the bar, so list index and child order match.
        cropLayouts.add(item);
        bar.addView(item);
    }
}
