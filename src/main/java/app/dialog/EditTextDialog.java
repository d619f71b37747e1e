/*
 * Centered text-entry dialog whose only constructor fixes no title, an empty default text and a
 * hint. onCreate fills in the EditText and passes it, along with this dialog, to
 * MultiClickListener code 0 on the OK button. That listener sends the trimmed text to the
 * RecentTextDialog reached through the callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import app.camera.gallery.CallbackHolder;
import app.ui.listeners.MenuClickListener;

public final class EditTextDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;
    public final String title;
    public final String hint;
    public final String defaultText;
    /**
     * Holds a CallbackHolder; MultiClickListener casts it back and reads its source as a
     * RecentTextDialog, so that source must be one.
     */
    public final InputCallback callback;

    public EditTextDialog(Activity activity, CallbackHolder callback) {
        super(activity, R.style.DialogTheme);
        this.title = null;
        this.defaultText = "";
        this.hint = "Enter your message here";
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.7f;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        LinearLayout panel = findViewById(R.id.panel);
        if (panel != null) {
            // Panel taps are absorbed by a no-op listener, so only taps on the root outside the
            // panel reach MenuClickListener.
            panel.setOnClickListener(new DismissClickListener(0));
        }

        LinearLayout root = findViewById(R.id.root);
        if (root != null) {
            root.setOnClickListener(new MenuClickListener(1, this));
        }

        EditText editText = findViewById(R.id.editText1);

        // The constructor always sets an empty string; the null branch only guards the field.
        if (defaultText == null) {
            editText.setText("");
        } else {
            editText.setText(defaultText);
        }

        // An empty or null hint leaves the layout's own hint in place.
        if (hint != null && !hint.equals("")) {
            editText.setHint(hint);
        }

        FitButton btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new MultiClickListener(0, this, editText));

        TextView tvwTitle = findViewById(R.id.dialog_title);
        // Title is null from the constructor, so the title view keeps its layout visibility.
        if (tvwTitle != null && title != null && !title.equals("")) {
            tvwTitle.setVisibility(View.VISIBLE);
            tvwTitle.setText(title);
        }
    }

    public interface InputCallback {
    }
}
