/*
 * Renders the camera panel to a bitmap, writes it as a JPEG into the configured save folder, and
 * posts a ShareImageTask with the result to the given handler. Capture tries the panel's drawing
 * cache first and falls back to drawing the panel onto a new canvas. Images wider than 1080 pixels
 * are scaled down to that width, keeping the aspect ratio. The saved file's Uri goes into uris[0],
 * which is null when capture or writing fails, and the same array is passed on to the share task.
 */
package app.camera.gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dormeza.policesuitcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import app.ui.FileUtils;
import app.config.AppConfig;

public final class SaveBitmapTask implements Runnable {

    public final CameraActivity activity;
    /**
     * Shared result slot: element 0 receives the saved file's Uri or null, so the array needs at
     * least one element.
     */
    public final Uri[] uris;
    public final Handler handler;

    public SaveBitmapTask(CameraActivity activity, Uri[] uris, Handler handler) {
        this.activity = activity;
        this.uris = uris;
        this.handler = handler;
    }

    @Override
    public void run() {

        // The panel is looked up again if the activity's field has not been set.
        if (activity.panel == null) {
            activity.panel = (RelativeLayout) activity.findViewById(R.id.panel);
        }

        Bitmap bitmap = null;

        // Any exception or OutOfMemoryError here leaves bitmap null and triggers the fallback
        // below.
        try {
            activity.panel.setDrawingCacheEnabled(true);
            activity.panel.setDrawingCacheQuality(1048576);
            bitmap = Bitmap.createBitmap(activity.panel.getDrawingCache());
            activity.panel.setDrawingCacheEnabled(false);
        } catch (Exception | OutOfMemoryError ignored) { }

        // Fallback when the drawing cache fails: draw the panel onto a new bitmap at the frame's
        // size, or at the panel's measured size.
        if (bitmap == null) {
            try {
                int width, height;
                View frame = activity.imageView;
                if (frame != null) {
                    width = frame.getWidth();
                    height = activity.imageView.getHeight();
                } else {
                    width = activity.panel.getMeasuredWidth();
                    height = activity.panel.getMeasuredHeight();
                }

                // A zero width or height makes createBitmap throw; that is caught and leaves
                // bitmap null.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                // layout() sets the panel to those bounds before drawing, so it renders at the
                // bitmap's size.
                activity.panel.layout(0, 0, width, height);
                activity.panel.draw(canvas);
            } catch (Exception | OutOfMemoryError ignored) { }
        }

        int widthLimit = 1080;
        // Example: a 1440x2560 capture becomes 1080 by (1080/1440)*2560 = 1920.
        if (bitmap != null && bitmap.getWidth() > widthLimit) {
            float height = bitmap.getHeight();
            bitmap = Bitmap.createScaledBitmap(bitmap, 1080, (int) ((float) widthLimit / bitmap.getWidth() * height), true);
        }

        try {
            Thread.sleep(500);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        String directory = AppConfig.getSaveDirectory(activity.getBaseContext());

	    AppConfig.prepare(activity.getBaseContext());

        String fileName = activity.fileName;
        Uri uri = null;

        // With no bitmap nothing is written and uri stays null, but the share task is still
        // posted.
        if (bitmap != null) {

            File folder = Environment.getExternalStorageDirectory();
            if (folder != null) {
                File dcim = new File(folder, "DCIM");
                File camera = new File(dcim, "Camera");
                // DCIM/Camera is created if missing, separately from the save directory used
                // below.
                if (!camera.exists()) {
                    camera.mkdir();
                }
            }

            folder = FileUtils.createDirectory(directory);
            File file = new File(folder, fileName);

            Log.e("", directory);

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }

                OutputStream out;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    out = Files.newOutputStream(file.toPath());
                } else {
                    out = new FileOutputStream(file);
                }

                // JPEG at quality 100. A failing write, flush or close lands in the catch below
                // and leaves uri null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                String path = file.getAbsolutePath();
                try {
                    // The media scanner is asked to index the new file; its failures are ignored
                    // and do not affect uri.
                    MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
                } catch (Exception ignored) { }

                uri = Uri.fromFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        uris[0] = uri;

        ShareImageTask task = new ShareImageTask(activity, uris);

        // The share task runs on the handler's thread once all the file work above has finished.
        handler.post(task);
    }
}
