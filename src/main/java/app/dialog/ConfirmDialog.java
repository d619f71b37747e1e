/*
 * Bottom-anchored confirmation dialog that reports the user's choice through DialogCallback.
 * onCreate sets the layout, sizes the window to full width, and wires the panel, the root and both
 * buttons. The text and icon setters look up or use views that exist only after onCreate. Before
 * then the negative-text and icon setters return early because their button fields are still null.
 * cancel notifies the listener before the dialog closes.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import app.ui.DialogUtils;
import app.ui3.ClickHandler;
import app.util.AppUtils;
import compat.DrawableHelper;

public final class ConfirmDialog extends Dialog {

    public final static int DEFAULT_VALUE = 0;

    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        void onSkip();

        void onRetry();

        void onDismiss();
    }

    public final Activity activity;
    /**
     * Both constructors leave this false, so the remember check box appears only if a caller sets
     * it before the dialog is created.
     */
    public Boolean showRemember = false;
    /**
     * Starts as false, copied from showRemember; the three-argument constructor sets it to true.
     */
    public Boolean rememberChecked = showRemember;
    public final Boolean cancelable = true;
    public final DialogCallback listener;

    public FitButton icon, positiveButton, negativeButton;

    public ConfirmDialog(Activity activity, DialogCallback listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    public ConfirmDialog(Activity activity, DialogCallback listener, int type) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        showRemember = false;
        rememberChecked = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // cancelable is always true, so a tap outside the window cancels the dialog and cancel
        // runs.
        setCanceledOnTouchOutside(cancelable);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A dim of 0.7 darkens the activity behind the dialog.
            layoutParams.dimAmount = 0.7f;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        LinearLayout panel = findViewById(R.id.panel);
        if (panel != null) {
            // Giving the panel its own listener makes it clickable, so taps on the panel are
            // handled there and do not reach the root's ClickHandler.
            panel.setOnClickListener(new EmptyClickListener3());
        }

        LinearLayout root = findViewById(R.id.root);
        if (root != null) {
            root.setOnClickListener(new ClickHandler(1, this));
        }

        icon = findViewById(R.id.dialog_icon);
        positiveButton = findViewById(R.id.dialog_positive);
        negativeButton = findViewById(R.id.dialog_negative);

        if (showRemember) {
            CheckBox checkBox = findViewById(R.id.ckbRemember);
            AppUtils.setVisibility(checkBox, View.VISIBLE);
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        }

        positiveButton.setOnClickListener(new RotateClickListener(this));

        // The negative button carries ConfirmClickListener, which reports onConfirm.
        negativeButton.setOnClickListener(new ConfirmClickListener());
    }

    public void setTitleText(String title) {
        // The title view is looked up on every call, so this does nothing when the view is not
        // found.
        TextView textView = findViewById(R.id.dialog_title);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }
    }

    public void setMessage(String text) {
        TextView textView = findViewById(R.id.dialog_content);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public void setNegativeText(String text) {
        if (negativeButton == null) return;

        // A null text hides the button; any other string, including an empty one, becomes its
        // label.
        if (text == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(text);
        }
    }

    public void setIconColor(String color) {
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read;
            // "#FF0000" is accepted.
            icon.setButtonColor(Color.parseColor(color));
        }
    }

    public void setIconResource(int resId) {
        if (icon == null) return;
        icon.setVisibility(View.VISIBLE);
        Drawable drawable = DrawableHelper.getDrawable(activity, resId);
        // A null drawable leaves the old icon in place, but the icon has already been made
        // visible.
        if (drawable != null) {
            i4.b_2 entity = icon.h;
            entity.a().a = drawable;
            icon.requestLayout();
        }
    }

    @Override
    public void cancel() {
        // The listener is called first and must not be null; both constructors store it exactly as
        // given.
        listener.onCancel();
        if (icon != null) {
            icon.clearAnimation();
        }
        super.cancel();
    }

    public final class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before onConfirm runs, so the callback can open another
            // dialog without this one still showing.
            DialogUtils.dismissSafely(ConfirmDialog.this);
            listener.onConfirm();
        }
    }
}
