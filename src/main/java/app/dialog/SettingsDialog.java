/*
 * Bottom sheet of setting rows built at run time. After onCreate, callers append switch rows,
 * button rows and rows from other layouts into container. Switch rows read and write a boolean in
 * AppPreferences under their key and report each change to a SwitchCallback. Closing goes through
 * dismiss, which always calls the ButtonCallback's onDismiss.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import check.ViewUtils;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import com.rm.rmswitch.RMSwitch;

import core.AppPreferences;
import app.ui.PurchaseDialogAction;
import app.ui.ReopenSettingsAction;

import effect.ViewPressEffect;

import java.util.ArrayList;

public final class SettingsDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
	public final Activity activity;
    /**
     * Must not be null, since dismiss calls it without a check.
     */
    public final ButtonCallback callback;
    /**
     * container and prefs are set in onCreate, so the add methods only work after the dialog has
     * been created.
     */
    public LinearLayout container;
    public AppPreferences prefs;

    /**
     * onDismiss is called from this dialog's dismiss, and onCancel from ListSelectDialog's
     * dismiss.
     */
    public interface ButtonCallback {
        void onDismiss();

        void onCancel();
    }

    /**
     * Receives the new state after a switch row has saved it.
     */
    public interface SwitchCallback {
        void onChecked(boolean z);
    }

    /**
     * Called by LanguageClickListener after a new locale is applied and saved.
     */
    public interface DismissCallback {
        void onFinish();
    }

    public SettingsDialog(Activity activity, ButtonCallback callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        callback.onDismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_setting_next);
        Window window = getWindow();
        if (window != null) {
            // Full width, height wrapping the content, anchored at the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        setCanceledOnTouchOutside(true);
        this.prefs = new AppPreferences(activity);
        FitButton fitButton = (FitButton) findViewById(R.id.btnClose);
        this.container = (LinearLayout) findViewById(R.id.container);
        // The close button goes through MultiActionClickListener mode 4, and the root through
        // DialogClickListener mode 3; both hold this dialog.
        fitButton.setOnClickListener(new MultiActionClickListener(4, this));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.root);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new DialogClickListener(this, 3));
        }
    }

    /**
     * The value stored under key wins over defaultValue. Two paths change it, the switch's own
     * listener and the row button, and both save under the same key.
     */
    public final void addSwitch(String key, boolean defaultValue, String text, SwitchCallback switchCallback) {
        boolean checked = this.prefs.preferences.getBoolean(key, defaultValue);
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.layer_setting_checkbox, this.container, false);
        RMSwitch rMSwitch = (RMSwitch) inflate.findViewById(R.id.cb);
        TextView textView = (TextView) inflate.findViewById(R.id.tvw);
        FitButton fitButton = (FitButton) inflate.findViewById(R.id.button);
        this.container.addView(inflate);
        // Set before the observer is registered, so loading the saved state neither writes it back
        // nor calls switchCallback.
        rMSwitch.setChecked(checked);
        textView.setText(text);
        SwitchCheckedListener switchCheckedListener = new SwitchCheckedListener(this, key, switchCallback);
        // Register the listener in the switch's observer list
        if (rMSwitch.o == null) {
            rMSwitch.o = new ArrayList<>();
        }
        rMSwitch.o.add(switchCheckedListener);
        fitButton.setOnClickListener(new SwitchToggleClickListener(this, rMSwitch, key, switchCallback));
    }

    /**
     * Appends a row inflated from layer_setting_divice, with no listeners bound.
     */
    public final void addDevice() {
        this.container.addView(this.activity.getLayoutInflater().inflate(R.layout.layer_setting_divice, this.container, false));
    }

    /**
     * Appends a row with the title text, the content str and a button that runs the given action
     * through ActionButtonListener mode 5.
     */
    public final void addButtonRow(String text, String str, PurchaseDialogAction listener) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.layer_setting_button, this.container, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvwTitle);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvwContent);
        FitButton fitButton = (FitButton) inflate.findViewById(R.id.button);
        this.container.addView(inflate);
        textView.setText(text);
        textView2.setText(str);
        fitButton.setOnClickListener(new ActionButtonListener(5, listener));
    }

    public final void bindImageClick(View layout, int imageViewId, String language, ReopenSettingsAction callback) {
        // The image is looked up inside layout, not inside this dialog, so the id only needs to
        // exist in that view.
        ImageView imageView = layout.findViewById(imageViewId);
        ViewUtils.checkNotNull(imageView, "<this>");
        new ViewPressEffect(imageView);
        imageView.setOnClickListener(new LanguageClickListener(this, imageView, language, callback));
    }
}
