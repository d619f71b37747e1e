/*
 * Full-screen color picker dialog with fourteen preset buttons, a hue bar and an optional alpha
 * bar. onCreate gives each control a listener that holds this dialog and writes back into its
 * public fields. A preset tap, for example, sets color and calls callback with the result. The
 * alpha bar is set up only when showAlpha is true, and its start value is read from preferences.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dormeza.policesuitcamera.R;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.github.nikartm.button.FitButton;
import com.warkiz.tickseekbar.TickSeekBar;

import core.AppPreferences;
import app.ui.DialogUtils;

public final class ColorPickerDialog extends Dialog {
    public TickSeekBar alphaSeekBar;
    public final Activity activity;
    public final ColorSelectedCallback callback;
    /**
     * Last picked color; -1 until a preset button is tapped.
     */
    public int color = -1;
    /**
     * Fixed to false by the only constructor, so onCreate hides the alpha bar's parent row.
     */
    public final boolean showAlpha;
    public final AppPreferences prefs;

    public interface ColorSelectedCallback {
        void onColorSelected(int i);
    }

    public ColorPickerDialog(Activity activity, ColorSelectedCallback colorSelectedCallback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.showAlpha = false;
        this.callback = colorSelectedCallback;
        // Preferences are opened at construction, so onCreate can read the saved alpha right away.
        this.prefs = new AppPreferences(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_color);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        DialogUtils.setDimAmount(this, 0.0f);
        this.alphaSeekBar = (TickSeekBar) findViewById(R.id.skAlpha);
        if (this.showAlpha) {
            this.alphaSeekBar.setMin(0.0f);
            // The alpha range is 0 to 255. The start value is the saved "ColorAlpha" preference,
            // or 80 when none is stored.
            this.alphaSeekBar.setMax(255.0f);
            this.alphaSeekBar.setProgress(this.prefs.preferences.getInt("ColorAlpha", 80));
            this.alphaSeekBar.setOnSeekChangeListener(new ColorAlphaCallback(this));
        } else {
            ((View) this.alphaSeekBar.getParent()).setVisibility(View.GONE);
        }
        ((ColorSeekBar) findViewById(R.id.color_seek_bar)).setOnColorChangeListener(new HueChangeListener(this));
        View findViewById = findViewById(R.id.view);
        // The tap handler is bound only when this view exists in the layout; a tap goes to
        // DialogClickListener with mode 0.
        if (findViewById != null) {
            findViewById.setOnClickListener(new DialogClickListener(this, 0));
        }
        // Each id here must exist in dialog_color and be a FitButton, since bindButton uses the
        // looked-up view without a null check.
        bindButton(R.id.btnBlack);
        bindButton(R.id.btnC1);
        bindButton(R.id.btnC2);
        bindButton(R.id.btnC3);
        bindButton(R.id.btnC4);
        bindButton(R.id.btnC5);
        bindButton(R.id.btnC6);
        bindButton(R.id.btnC7);
        bindButton(R.id.btnC8);
        bindButton(R.id.btnC10);
        bindButton(R.id.btnC11);
        bindButton(R.id.btnC12);
        bindButton(R.id.btnC13);
        bindButton(R.id.btnC14);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The listener captures both this dialog and the button, so a tap reads that exact button's
     * own color.
     */
    public final void bindButton(int i) {
        FitButton fitButton = (FitButton) findViewById(i);
        fitButton.setOnClickListener(new ColorButtonClickListener(this, fitButton));
    }
}
