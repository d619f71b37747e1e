/*
 * Each start command gets its own thread, which streams the HTTP response into the target file in
 * 8 KB chunks. On any exception the target file is deleted and the failure is logged with the
 * "title" extra. Either way, the thread ends by stopping the service for its own start id.
 */
package app.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file at extra "url" to "folderpath"/"fileName" on a worker thread, then stops.
 */
public final class DownloadService extends Service {

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(intent.getStringExtra("folderpath"), intent.getStringExtra("fileName"));
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(intent.getStringExtra("url")).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the n bytes just read.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    target.delete();
                    Log.e("DownloadService", "Download failed: " + intent.getStringExtra("title"), e);
                }
                // Passing startId stops the service only if this is its most recent start, so a
                // later overlapping start keeps it alive.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
