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

/**
 * actionId selects the action and fixes the Dialog subclass that dialog must be.
 */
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
                    Intent selectMediaIntent = new Intent();
                    selectMediaIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Points at the directory holding the file, not at the file itself.
                    Uri data = Uri.parse("file://" + detail.file.getParent());
                    selectMediaIntent.setData(data);
                    detail.activity.startActivity(selectMediaIntent);
                }
                break;
            }
            case 1: {
                FontPickerHolder _this1 = (FontPickerHolder) _this;
                int _tmp = FontPickerHolder.DEFAULT_VALUE;
                Animation animation = AnimationUtils.loadAnimation(_this1.getContext(), R.anim.scale_bounce);
                view.startAnimation(animation);
                // nextInt throws if fontPaths is empty. The index is zero-based and is shown
                // one-based below.
                _this1.randomIndex = new Random().nextInt(_this1.picker.fontPaths.size());
                _this1.fontName = _this1.picker.fontPaths.get(_this1.randomIndex);
                // Strips "fonts/" and re-adds it for the asset path. For example, "fonts/a.ttf"
                // becomes "a.ttf" and is loaded from "fonts/a.ttf".
                _this1.fontName = _this1.fontName.replace("fonts/", "");
                _this1.previewTypeface = Typeface.createFromAsset(_this1.activity.getAssets(), "fonts/" + _this1.fontName);
                _this1.previewText.setTypeface(_this1.previewTypeface);
                // For example, index 0 with "a.ttf" shows "1. a". Both ".ttf" and ".otf" are
                // dropped.
                _this1.label.e((_this1.randomIndex + 1) + ". " + _this1.fontName.replace("fonts2/", "")
                        .replace(".ttf", "")
                        .replace(".otf", ""));
                break;
            }
            // Any other id assumes a SettingsDialog and opens AppActivity.
            default: {
                SettingsDialog _this1 = (SettingsDialog) _this;
                int _tmp1 = SettingsDialog.DEFAULT_VALUE;
                Activity activity = _this1.activity;
                activity.startActivity(new Intent(activity, AppActivity.class));
                break;
            }
        }
    }
}
