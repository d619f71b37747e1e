// Stand-in for AppCompat's AlertDialog and its Builder, built on the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * This stub extends the platform android.app.AlertDialog, whereas AppCompat's AlertDialog extends
 * AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message, positive, neutral;
        private DialogInterface.OnClickListener positiveListener, neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            positive = context.getText(textRes);
            positiveListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
            neutral = context.getText(textRes);
            neutralListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (neutral != null) dialog.setButton(BUTTON_NEUTRAL, neutral, neutralListener);
            return dialog;
        }
    }
}
