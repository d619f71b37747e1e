/*
 * Finishes a crop once the output file is ready. It dismisses the progress dialog, has
 * MediaScannerConnection index the file's path, and on scan completion returns the scanned path as
 * "newpath" with result -1 before finishing the activity. Errors show the message and dismiss the
 * dialog, as CropErrorCallback does.
 */
package app.ui2;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.callback.UriResultCallback;
import app.ui.DialogUtils;
import app.util.ErrorLogger;

// Scan complete → finish with newpath
public final class ScanResultCallback implements UriResultCallback {

    public final CropErrorCallback holder;

    public ScanResultCallback(CropErrorCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onFileReady(Uri uri) {
        CropErrorCallback host = holder;
        DialogUtils.dismissSafely(host.activity.progressDialog);
        // The scanner needs a filesystem path, so only the path part of the URI is passed.
        String path = uri.getPath();
        try {
            // A null MIME type array lets the scanner infer the type from the file extension.
            MediaScannerConnection.scanFile(host.activity, new String[]{path}, null,
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The returned path is the scanned file's path; the URI may be null.
                            Intent cropData = new Intent().putExtra("newpath", path);
                            // -1 equals Activity.RESULT_OK, which the caller reads together with
                            // the "newpath" extra.
                            host.activity.setResult(-1, cropData);
                            host.activity.finish();
                        }
                    });
        } catch (Exception x_x) {
        }
    }

    @Override
    public final void onError(Throwable e) {
        CropErrorCallback host = holder;
        ErrorLogger.show(0, 3, host.activity.getBaseContext(), e.getMessage());
        DialogUtils.dismissSafely(host.activity.progressDialog);
    }

}
