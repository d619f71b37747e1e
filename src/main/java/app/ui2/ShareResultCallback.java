/*
 * Returns a finished crop file to the caller without a media scan. It dismisses the progress
 * dialog, puts the URI's path in "newpath" with result -1 and finishes. Errors show the message
 * and dismiss the dialog.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import app.callback.UriResultCallback;
import app.ui.DialogUtils;
import app.util.ErrorLogger;

public final class ShareResultCallback implements UriResultCallback {

    public final CropErrorCallback holder;

    public ShareResultCallback(CropErrorCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onFileReady(Uri uri) {
        CropErrorCallback host = holder;
        DialogUtils.dismissSafely(host.activity.progressDialog);
        Intent cropData = new Intent().putExtra("newpath", uri.getPath());
        // -1 equals Activity.RESULT_OK; the path is returned as soon as the file is ready, with no
        // media scan first.
        host.activity.setResult(-1, cropData);
        host.activity.finish();
    }

    @Override
    public final void onError(Throwable e) {
        CropErrorCallback host = holder;
        ErrorLogger.show(0, 3, host.activity.getBaseContext(), e.getMessage());
        DialogUtils.dismissSafely(host.activity.progressDialog);
    }

}
