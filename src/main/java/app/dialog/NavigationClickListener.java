/*
 * Handles clicks for three dialogs, chosen by the integer code. Code 0 opens the folder of the
 * details dialog's file, and code 1 loads a random font into the font picker's preview and button.
 * Any other code starts AppActivity from settings. The stored dialog is cast according to the
 * code.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;
import com.main.AppActivity;

import java.util.Random;

public final class NavigationClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int actionId;

    public NavigationClickListener(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog _this = dialog;
        switch (actionId) {
            case 0: {
                DetailDialog detail = (DetailDialog) _this;
                if (detail.file != null) {
                    Intent selectMediaIntent = new Intent(Intent.ACTION_VIEW);
                    selectMediaIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The parent path is parsed as a URI with type "resource/folder", and a
                    // chooser titled "Open folder" is shown.
                    Uri data = Uri.parse(detail.file.getParent());
                    selectMediaIntent.setDataAndType(data, "resource/folder");
                    detail.activity.startActivity(Intent.createChooser(selectMediaIntent, "Open folder"));
                }
                break;
            }
            case 1: {
                FontPickerHolder _this1 = (FontPickerHolder) _this;
                Animation animation = AnimationUtils.loadAnimation(_this1.getContext(), R.anim.scale_bounce);
                view.startAnimation(animation);
                // Picks an index in [0, size); the font list must not be empty, because nextInt(0)
                // throws IllegalArgumentException.
                _this1.currentIndex = new Random().nextInt(_this1.fontDialog.fontPaths.size());
                _this1.fontName = _this1.fontDialog.fontPaths.get(_this1.currentIndex);
                // Loads the asset path as listed, then strips the folder, e.g. "fonts2/a.ttf"
                // is loaded as is and kept as "a.ttf".
                _this1.previewTypeface = Typeface.createFromAsset(_this1.activity.getAssets(), _this1.fontName);
                _this1.fontName = _this1.fontName.replace("fonts/", "").replace("fonts2/", "");
                // italicCheck adds BOLD and styleCheck adds ITALIC; both checked give 1 | 2 = 3,
                // which is BOLD_ITALIC.
                _this1.previewText.setTypeface(_this1.previewTypeface, (_this1.italicCheck.isChecked() ? Typeface.BOLD : 0) | (_this1.styleCheck.isChecked() ? Typeface.ITALIC : 0));
                // The label counts from one and drops the extension, e.g. index 4 with
                // "Roboto.ttf" shows "5. Roboto".
                _this1.fontButton.setText((_this1.currentIndex + 1) + ". " + _this1.fontName
                        .replace(".ttf", "")
                        .replace(".otf", ""));
                break;
            }
            default: {
                SettingsDialog _this1 = (SettingsDialog) _this;
                Activity activity = _this1.activity;
                // Any code other than 0 and 1 expects a SettingsDialog.
                activity.startActivity(new Intent(activity, AppActivity.class));
                break;
            }
        }
    }
}
