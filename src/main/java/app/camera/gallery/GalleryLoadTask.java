package app.camera.gallery;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.dialog.UiUpdateRunnable;

/**
 * Worker step: lists the picture folder into list, then posts the screen update of the given type.
 */
public final class GalleryLoadTask implements Runnable {
    public final Activity activity;
    public final List<String> list;
    public final Handler handler;
    public final int type;

    public GalleryLoadTask(Activity activity, List<String> list, Handler handler, int type) {
        this.activity = activity;
        this.list = list;
        this.handler = handler;
        this.type = type;
    }

    @Override
    public final void run() {
        list.addAll(listPictures(AppConfig.getPicturePath(activity)));
        handler.post(new UiUpdateRunnable(activity, (ArrayList<String>) list, type));
    }

    /**
     * Names of the JPEG and PNG files in folder, in no particular order.
     */
    public static ArrayList<String> listPictures(String folder) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }
}
