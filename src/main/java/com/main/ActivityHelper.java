package com.main;

import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.config.AppConfig;
import app.dialog.ConfirmDialog;

/**
 * Delete confirmation of the gallery below API 30: onRetry runs on a worker thread and deletes the
 * selected pictures and their media rows; task.UiRunnable then updates the screen.
 */
public final class ActivityHelper implements ConfirmDialog.DialogCallback {
    public final GalleryActivity activity;

    public ActivityHelper(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        String folder = AppConfig.getPicturePath(activity);
        for (String name : new ArrayList<>(activity.selectedPaths)) {
            String path = folder + name;
            new File(path).delete();
            activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        }
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onDismiss() {
    }
}
