/*
 * Copies the crash details shown by the error screen to the system clipboard when a dialog button
 * is pressed, then confirms with a short toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dormeza.policesuitcamera.R;

import crashreport.CrashInfo;

/**
 * Copy the debugging information to the clipboard.
 */
public final class CopyErrorListener implements DialogInterface.OnClickListener {

    public final DefaultErrorActivity activity;

    public CopyErrorListener(DefaultErrorActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and the button index are ignored, so every button this listener is attached to
     * copies the same text.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The details are fetched at click time from the activity's launching intent, not stored
        // in the listener.
        final String errorInformation = CrashInfo.getErrorDetails(activity, activity.getIntent());
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboard != null) {
            final ClipData clip = ClipData.newPlainText(
                    activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
