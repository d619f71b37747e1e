/*
 * Dialog for writing a styled text on a chosen bubble background. onCreate inflates the editor
 * layout, applies the background and text colour, restores the font saved under KEY_FONTNAME2 and
 * the shadow setting, and then hands each button and checkbox to a listener object that receives
 * this dialog. Those listeners read and change the public fields (previewText, previewTypeface,
 * fontName, currentIndex and the checkboxes), so the fields are state shared with them. fontDialog
 * is built in the constructor, so its list of font paths exists before onCreate scans it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.ui.DialogUtils;
import app.ui.listeners.MenuClickListener;
import app.ui3.ClickHandler;
import app.ui3.MiscClickListener;
import app.camera.gallery.ViewActionClickListener;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import core.AppPreferences;

import java.util.ArrayList;

/**
 * Text editor: a styled text on the chosen bubble background. OK renders it as a new layer.
 */
public final class FontPickerHolder extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;
    public final Listener listener;
    public final int backgroundRes;
    public final int textColor;
    public final AppPreferences preferences;
    public final FontPickerDialog fontDialog;
    public EditText previewText;
    public View frameView;
    public FitButton fontButton;
    public Typeface previewTypeface;
    public String fontName;
    public int currentIndex;
    /** The bold box. */
    public CompoundButton italicCheck;
    /** The italic box. */
    public CompoundButton styleCheck;

    public interface Listener {
    }

    public FontPickerHolder(Activity activity, Listener listener, int backgroundRes, int textColor) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
        this.preferences = new AppPreferences(activity);
        // FontCallbackHolder wraps this dialog, so a font chosen in fontDialog is reported back
        // here.
        this.fontDialog = new FontPickerDialog(activity, new FontCallbackHolder(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_texteditor);
        // The window is stretched to full width and to the height of its content, but only when
        // the dialog has a window.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        DialogUtils.dimDialog(this);
        // The bubble is the text view's own background, so the rendered bitmap carries it.
        frameView = previewText = findViewById(R.id.edtText);
        previewText.setBackgroundResource(backgroundRes);
        previewText.setTextColor(textColor);
        fontButton = findViewById(R.id.btnFont);
        italicCheck = findViewById(R.id.ckbBold);
        styleCheck = findViewById(R.id.ckbItalic);
        CompoundButton shadowCheck = findViewById(R.id.ckbShadow);
        CompoundButton frameCheck = findViewById(R.id.ckbFrame);

        fontButton.setText(activity.getString(R.string.TextFont));
        // The font saved by the last OK is applied again.
        String saved = preferences.preferences.getString("KEY_FONTNAME2", null);
        // Each path is read as a folder, a slash and a file name, and only the part after the
        // first slash is compared. For example, "fonts/a.ttf" matches a saved "a.ttf", while a
        // path without a slash is compared whole. A null saved name matches nothing, which leaves
        // currentIndex at 0, fontName null and the default label.
        ArrayList<String> paths = fontDialog.fontPaths;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // The loop does not stop at a match, so if several paths match, the last one wins.
            if (path.substring(path.indexOf('/') + 1).equals(saved)) {
                currentIndex = i;
                fontName = saved;
                previewTypeface = Typeface.createFromAsset(activity.getAssets(), path);
                previewText.setTypeface(previewTypeface);
                // The label numbers fonts from 1 and drops the extension: index 2 with "b.otf"
                // gives "3. b".
                fontButton.setText((i + 1) + ". " + saved.replace(".ttf", "").replace(".otf", ""));
            }
        }

        // Each listener takes an int that selects its job, plus this dialog as its target.
        findViewById(R.id.dialog_close).setOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.dialog_positive).setOnClickListener(new MenuClickListener(3, this));
        fontButton.setOnClickListener(new app.camera.gallery.ActionClickListener(1, this));
        findViewById(R.id.btnRandomFont).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.btnColor).setOnClickListener(new ActionButtonListener(2, this));
        findViewById(R.id.btnGradient).setOnClickListener(new MiscClickListener(2, this));
        findViewById(R.id.btnCenter).setOnClickListener(new ClickHandler(3, this));
        findViewById(R.id.btnEnd).setOnClickListener(new ViewActionClickListener(2, this));
        findViewById(R.id.btnRecent).setOnClickListener(new app.ui3.ActionClickListener(1, this));
        italicCheck.setOnCheckedChangeListener(new TypefaceCheckListener(this));
        styleCheck.setOnCheckedChangeListener(new ItalicCheckListener(this));
        shadowCheck.setOnCheckedChangeListener(new ShadowCheckListener(this));
        frameCheck.setOnCheckedChangeListener(new CheckedAnimationListener(this));
        // The listener is attached before this call, so a saved true fires ShadowCheckListener at
        // once. A saved false leaves the box unchanged, and no callback runs.
        shadowCheck.setChecked(preferences.preferences.getBoolean("KEY_SHADOW_COLLAGE", false));
        setCanceledOnTouchOutside(true);
    }
}
