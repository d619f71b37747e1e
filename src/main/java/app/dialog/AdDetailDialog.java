/*
 * Shows a themed, dimmed dialog naming an advertised app. Its single button gets an
 * ActionClickListener with id 2, and the dialog also closes on an outside touch.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import app.ads.AdApp;
import app.ui.DialogUtils;
import app.ui3.ActionClickListener;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

/**
 * Dialog showing the details of an advertised app.
 */

public final class AdDetailDialog extends Dialog {
    public final Activity activity;
    public final AdApp adItem;

    public AdDetailDialog(Activity a, AdApp adItem2) {
        super(a, R.style.DialogTheme);
        activity = a;
        adItem = adItem2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photoeditorad);
        DialogUtils.dimDialog(this);
        FitButton closeButton = (FitButton) findViewById(R.id.btn);
        ((TextView) findViewById(R.id.name)).setText(adItem.title.replace("focus", ""));
        closeButton.setOnClickListener(new ActionClickListener(2, this));
        setCanceledOnTouchOutside(true);
    }
}
