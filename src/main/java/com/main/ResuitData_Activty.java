/*
 * Shows the saved picture whose path is the first entry of the "frame" string-array extra, and
 * makes a tap on it open the picture through MultiClickListener. The ad banner is either hidden,
 * when PurchaseFlags.adsRemoved is set, or loaded with a ready listener. The file is kept in a
 * field so onResume can check again each time the screen returns whether it still exists.
 */
package com.main;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.dormeza.policesuitcamera.R;

import java.io.File;

import app.billing.PurchaseFlags;
import app.dialog.ActionButtonListener;
import app.dialog.MultiClickListener;
import app.ui2.AdsLoadCallback;

/**
 * The saved montage: a tap opens it full screen; the banner below recommends apps.
 */
public final class ResuitData_Activty extends Activity {
    public static int RESULT_FLAG;
    public File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Only element 0 of the "frame" array is used.
        file = new File(getIntent().getStringArrayExtra("frame")[0]);
        ImageView image = findViewById(R.id.imgResult);
        // Loads through the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(file).into(image);
        image.setOnClickListener(new MultiClickListener(1, this, Uri.fromFile(file)));
        findViewById(R.id.btnAd).setOnClickListener(new ActionButtonListener(6, this));
        AdsBanner banner = findViewById(R.id.bannerView);
        if (PurchaseFlags.adsRemoved) {
            // Both the banner panel and its "recommended" label are hidden, so no empty heading is
            // left behind.
            AppUtils.changeVisibility(this, R.id.bannerPanel, View.GONE);
            AppUtils.changeVisibility(this, R.id.tvwRecomandforyou, View.GONE);
        } else {
            // The listener is attached before load() so that it is already in place when loading
            // finishes.
            banner.setReadyListener(new AdsLoadCallback(this, this, (TextView) findViewById(R.id.tvwAdLabel), banner));
            banner.load();
        }
    }

    /**
     * Marks the picture as deleted when its file is gone, for example after a visit to the gallery.
     */
    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.img_deleted).setVisibility(file.exists() ? View.GONE : View.VISIBLE);
    }
}
