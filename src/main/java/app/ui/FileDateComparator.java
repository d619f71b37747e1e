/*
 * Orders file names that live in the app's picture folder by their last-modified time, newest
 * first.
 */
package app.ui;

import android.app.Activity;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

import app.config.AppConfig;

public final class FileDateComparator implements Comparator {
    public final Activity activity;

    public FileDateComparator(Activity activity) {
        this.activity = activity;
    }

    public int compare(Object obj, Object obj2) {
        int compareTo;
        int i = 0;
        String path_pattern = AppConfig.getPicturePath(activity) + "/" + ((String) obj);
        String path = AppConfig.getPicturePath(activity) + "/" + ((String) obj2);
        try {
            Date time_modified = new Date(new File(path_pattern).lastModified());
            // The second file's date is compared against the first, so a later-modified file sorts
            // earlier; a missing file reports lastModified 0 and sorts last.
            compareTo = new Date(new File(path).lastModified()).compareTo(time_modified);
        } catch (Exception e) {
            // If anything throws, the pair is treated as equal.
            compareTo = i;
        }
        return compareTo;
    }
}
