/*
 * Helpers that dim or close an Android Dialog while tolerating a null dialog, a dialog with no
 * window, or one whose activity is going away.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

public final class DialogUtils {
    public static void dimDialog(Dialog dialog) {
        // A fixed dim amount of 0.7 on the 0 (no dim) to 1 (fully dark) scale.
        setDimAmount(dialog, 0.7f);
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog == null)
            return;
        if (!dialog.isShowing())
            return;
        // The dialog's context is cast to ContextWrapper and its base context checked, so the
        // dismiss is skipped when the owning activity is finishing or destroyed.
        Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (baseContext instanceof Activity) {
            Activity activity = (Activity) baseContext;
            if (activity.isFinishing())
                return;
            else if (activity.isDestroyed())
                return;
        }
        // Any exception thrown by dismiss is swallowed, so callers need no handling.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public static void setDimAmount(Dialog dialog, float f) {
        if (dialog == null)
            return;
        if (dialog.getWindow() == null)
            return;
        WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
        windowAttributes.dimAmount = f;
        // Writing the edited attributes back with setAttributes applies the new dim to the window.
        dialog.getWindow().setAttributes(windowAttributes);
    }
}
