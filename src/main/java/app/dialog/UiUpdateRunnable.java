/*
 * Runs one of two view updates, chosen by type; both touch views, so it is meant to run on the UI
 * thread. Type 0 writes a percentage string into a ProgressDialog's percent text. Any other type
 * refreshes an activity's gallery strip from a list of files. The files are sorted with
 * FileDateComparator, up to eight are shown, and the title shows a count or a placeholder image
 * appears when the list is empty.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;

import app.ui.FileDateComparator;
import app.ui.GalleryLoader;
import app.util.AppUtils;

import it.sephiroth.android.library.widget.HListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public final class UiUpdateRunnable implements Runnable {
    public final int type;
    public final Serializable data;
    public final Object target;

    public UiUpdateRunnable(Object target, Serializable data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        int type = this.type;
        Serializable text = this.data;
        Object activity = this.target;
        switch (type) {
            case 0:
                ProgressDialog progressDialog = (ProgressDialog) activity;
                String str = (String) text;
                progressDialog.percentView.setText(str);

                return;

            default:
                Activity appCompatActivity = (Activity) activity;
                ArrayList files = (ArrayList) text;

                TextView tvwGalleryTitle = appCompatActivity.findViewById(R.id.tvwGalleryTitle);
                HListView hlGallery = appCompatActivity.findViewById(R.id.hlGallery);
                ImageView imageView5 = appCompatActivity.findViewById(R.id.imageView5);

                // For a non-empty list hlGallery is used without a null check, so the activity's
                // layout must contain it.
                if (files.size() > 0) {
                    // Sorts the passed list in place, so the caller's list takes the new order
                    // too.
                    Collections.sort(files, new FileDateComparator(appCompatActivity));

                    if (tvwGalleryTitle != null) {
                        // The count covers all files, not just the shown ones: 12 files put "
                        // (12)" after the title even though only eight appear.
                        tvwGalleryTitle.setText(appCompatActivity.getString(R.string.Gallery) + " (" + files.size() + ")");
                    }

                    AppUtils.changeVisibility(hlGallery, View.VISIBLE);

                    // subList(0, 8) is a view over the first eight sorted files, not a copy; lists
                    // of 8 or fewer are passed whole.
                    GalleryLoader.GalleryAdapter adt = files.size() > 8
                        ? new GalleryLoader.GalleryAdapter(appCompatActivity, files.subList(0, 8))
                        : new GalleryLoader.GalleryAdapter(appCompatActivity, files);

                    hlGallery.setAdapter(adt);
                    AppUtils.setVisibility(imageView5, View.GONE);
                } else {
                    AppUtils.setVisibility(imageView5, View.VISIBLE);
                    // With no files, the strip is hidden with INVISIBLE rather than GONE, and the
                    // title goes back to plain Gallery without a count.
                    AppUtils.changeVisibility(hlGallery, View.INVISIBLE);

                    if (tvwGalleryTitle != null) {
                        tvwGalleryTitle.setText(R.string.Gallery);
                    }
                }

                return;
        }
    }
}
