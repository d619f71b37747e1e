/*
 * Switches the app language when a flag image is tapped. It plays a press animation, builds a
 * Locale from the language code, applies it as the default and to the activity's resources, and
 * saves it. Then it tells the callback to finish.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dormeza.policesuitcamera.R;

import app.ui.ReopenSettingsAction;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final String language;
    public final SettingsDialog.DismissCallback callback;
    public final SettingsDialog settingsDialog;

    public LanguageClickListener(SettingsDialog settingsDialog, ImageView imageView, String str, ReopenSettingsAction reopenSettingsAction) {
        this.settingsDialog = settingsDialog;
        this.imageView = imageView;
        this.language = str;
        this.callback = reopenSettingsAction;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.settingsDialog.activity;
        this.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_press));
        String str = this.language;
        // Only "pt" gets a region, becoming pt_BR. Any other code is used as a bare language, e.g.
        // "de" gives Locale("de").
        Locale locale = str.equals("pt") ? new Locale("pt", "BR") : new Locale(str);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, null);
        // Only the language part of the new default is saved, so "pt" is stored as "pt" without
        // the BR region.
        this.settingsDialog.prefs.putString("KEY_LANGUAGE", Locale.getDefault().getLanguage());
        // Runs after the preference write, so anything the callback reads under KEY_LANGUAGE
        // already has the new value.
        this.callback.onFinish();
    }
}
