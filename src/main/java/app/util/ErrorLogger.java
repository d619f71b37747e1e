package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows a short message to the user and logs it. kind 0 is an error or notice, 1 a success;
 * style 1 and 2 show briefly, 3 and above for longer.
 */
public final class ErrorLogger {
    public static void show(int kind, int style, Context context, String message) {
        if (kind == 0) {
            Log.w("ErrorLogger", String.valueOf(message));
        } else {
            Log.i("ErrorLogger", String.valueOf(message));
        }
        if (context != null) {
            Toast.makeText(context, String.valueOf(message), style >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
