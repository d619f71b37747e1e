package app.callback;

import android.net.Uri;

/**
 * Told when the cropped picture has been written, or why it could not be.
 */
public interface UriResultCallback extends ErrorCallback {
    void onFileReady(Uri uri);
}
