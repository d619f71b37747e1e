/*
 * Shows the text of the update.txt asset in a dialog that cannot be closed by tapping outside. The
 * positive button is handled by the ActionClickListener with code 3 from app.ui3. saveVersionName
 * stores the app's version name under "WN" and then dismisses the dialog. onCreate calls it at
 * once when the content view is missing or filling it throws.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.ui.DialogUtils;
import prefs.PreferencesProvider;

public final class WhatsNewDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;

    public WhatsNewDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_whatnew);
        DialogUtils.dimDialog(this);
        FitButton button = findViewById(R.id.dialog_positive);
        if (button != null) {
            button.setOnClickListener(new app.ui3.ActionClickListener(3, this));
        }

        boolean error = false;
        TextView textView = findViewById(R.id.dialog_content);
        if (textView != null) {
            try {
                StringBuilder buf = new StringBuilder();
                // Each line gets a trailing newline; an IOException, such as a missing asset,
                // leaves the buffer empty or partial without counting as an error.
                try (BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open("update.txt")))) {
                    String str;
                    while ((str = in.readLine()) != null) {
                        buf.append(str).append("\n");
                    }
                } catch (IOException ignored) {
                }
                textView.setText(buf.toString());
            } catch (Exception ignore) {
                // The error flag is set only by a failure outside the asset read, such as one from
                // setText.
                error = true;
            }
        }

        // In this case the version is recorded and the dialog is dismissed during onCreate.
        if (textView == null || error) {
            saveVersionName();
        }
        // The dialog can only be closed through its button or the back key.
        setCanceledOnTouchOutside(false);
    }

    public void saveVersionName() {
        Activity ctx = this.activity;
        try {
            // If the package cannot be found, nothing is written, but the dialog is still
            // dismissed.
            String versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            SharedPreferences.Editor e = PreferencesProvider.getPreferences(ctx).edit();
            e.putString("WN", versionName);
            e.apply();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DialogUtils.dismissSafely(this);
    }
}
