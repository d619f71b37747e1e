package app.config;

import android.content.Context;
import android.os.Environment;

import prefs.PreferencesProvider;

/**
 * App-wide settings and the folders the app writes to. Every path it returns ends in "/".
 * The picture folder is Pictures/&lt;KEY_FOLDERNAME&gt;/ on the external storage.
 */
public final class AppConfig {
    public static final String DEFAULT_FOLDER = "PoliceSuitCamera";
    public static final boolean FREE_VIDEOS = false;
    public static boolean unlockAllOnRemoveAds = false;
    public static boolean testMode;
    /** True while a full-screen ad shows; the app-open ad is not shown then. */
    public static boolean adShowing;
    public static boolean hideStickerDialog;
    /** The text editor's OK adds the typed text to the recent list (KEY_AUTO_ADDTEXT_TO_TEXTLIST). */
    public static boolean autoAddText;

    public static String getFolderName(Context context) {
        return PreferencesProvider.getPreferences(context).getString("KEY_FOLDERNAME", DEFAULT_FOLDER);
    }

    public static String getPicturePath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getFolderName(context) + "/";
    }

    public static String getFolderPath(Context context) {
        return getPicturePath(context);
    }

    public static String getStoragePath(Context context) {
        return getPicturePath(context);
    }

    public static String getSaveDirectory(Context context) {
        return getPicturePath(context);
    }

    /** Creates the save folder. */
    public static void prepare(Context context) {
        app.ui.FileUtils.createDirectory(getSaveDirectory(context));
    }

    public static String getCachePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DEFAULT_FOLDER + "/cache/";
    }

    public static String getFilesPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }
}
