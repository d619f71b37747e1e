/*
 * Copies the titles of AdManager.config.apps into a plain text list and hands item clicks to
 * DownloadItemClickListener with this activity. Titles are added in list order, so row i shows
 * element i of adAppList.
 */
package com.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dormeza.policesuitcamera.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdApp;
import app.ads.AdManager;
import app.ui2.DownloadItemClickListener;

/**
 * "More apps": the apps of the loaded promotion config; a tap opens or downloads one.
 */
public final class AppActivity extends Activity {
    public List<AdApp> adAppList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        // Without a loaded config, adAppList stays the empty list made at field init and the
        // screen shows no rows.
        if (AdManager.config != null) {
            adAppList = AdManager.config.apps;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (AdApp app : adAppList) {
            titles.add(app.title);
        }
        ListView list = findViewById(R.id.lvApps);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The listener gets the activity itself, through which it can reach adAppList.
        list.setOnItemClickListener(new DownloadItemClickListener(this));
    }
}
