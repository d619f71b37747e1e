/*
 * Filesystem and media-store helpers: create a directory tree, delete a file, look up a media row
 * id by its file path, and render a byte count as readable text.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public final class FileUtils {
    public static File createDirectory(String sPath) {
        File file = new File(sPath);
        // An existing path is returned as is; otherwise mkdirs is tried, and a failure is only
        // logged, so the returned File may not exist.
        if (file.exists())
            return file;
        else if (!file.mkdirs())
            Log.e("", "Directory creation failed. " + sPath);
        return file;
    }

    public static boolean deleteFile(String sPath) {
        File file = new File(sPath);
        if (file.exists()) {
            // Returns false both when the file is absent and when the delete fails.
            return file.delete();
        }
        return false;
    }

    public static long getMediaIdByPath(Context context, String str) {
        long j = 0;
        // Queries the external files collection for rows whose _data column equals the given path,
        // fetching only _id.
        Cursor query = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{str}, null);
        if (null != query) {
            try {
                // If several rows match, the id of the last one is kept; with no match or a null
                // cursor the result is 0.
                while (query.moveToNext()) {
                    j = Long.parseLong(query.getString(query.getColumnIndex("_id")));
                }
            } catch (Throwable e) {
                // On any error the cursor is closed before rethrowing, and a failure in close is
                // attached to the original error as suppressed.
                try {
                    query.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
                throw e;
            }
        }
        if (query != null) {
            query.close();
        }
        return j;
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        } else {
            // exp is the largest power of 1024 not above size, e.g. 1536 gives exp 1 and "1.5 kB",
            // and 5,000,000 gives exp 2 and "4.8 MB".
            int exp = (int) (Math.log(size) / Math.log(1024));
            // exp - 1 indexes the prefix letters, so exp 1 picks k and exp 2 picks M.
            String pre = "" + "kMGTPE".charAt(exp - 1);
            return String.format("%.1f %sB", size / Math.pow(1024, exp), pre);
        }
    }
}
