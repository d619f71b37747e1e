/*
 * Reports a failed crop save by showing the exception message and dismissing the progress dialog.
 * It also carries the crop activity that ScanResultCallback and ShareResultCallback reach through
 * their holder field.
 */
package app.ui2;

import app.callback.ErrorCallback;
import app.ui.DialogUtils;
import app.util.ErrorLogger;

import com.main.Crop_Activity;

// Error → message + dismiss the progress dialog
public final class CropErrorCallback implements ErrorCallback {

    public final Crop_Activity activity;

    public CropErrorCallback(Crop_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable e) {
        Crop_Activity host = activity;
        ErrorLogger.show(0, 3, host.getBaseContext(), e.getMessage());
        DialogUtils.dismissSafely(host.progressDialog);
    }

}
