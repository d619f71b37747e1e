/*
 * Runs one of seven click actions chosen by the integer code given at construction, casting the
 * stored target to the type that code expects. A code paired with the wrong kind of target fails
 * with a ClassCastException only when the view is clicked. Codes 0 to 5 close dialogs, open a
 * color picker, save a painting, record a rating or finish settings, and every other code shows an
 * ad on the result activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.main.ResuitData_Activty;

import app.ads.AdManager;
import app.camera.gallery.PhotoCallback;
import app.ui.DialogUtils;
import app.util.ErrorLogger;
import prefs.PreferencesProvider;

public final class ActionButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 5 reaches the default branch, so the
     * target must then be the result activity.
     */
    public final int actionId;
    public final Object target;

    public ActionButtonListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                ExitDialog exit = (ExitDialog) target;
                // The dialog is dismissed before its activity is finished, so the window is not
                // left attached to a finishing activity.
                DialogUtils.dismissSafely(exit);
                exit.activity.finish();
                break;
            }
            case 1: {
                ListSelectDialog listSelect = (ListSelectDialog) target;
                DialogUtils.dismissSafely(listSelect);
                break;
            }
            case 2: {
                FontPickerHolder _this = (FontPickerHolder) target;
                int _tmp = FontPickerHolder.DEFAULT_VALUE;
                // The listener keeps the holder so that a color picked later is applied to the
                // holder's preview text.
                ColorChangeListener colorListener = new ColorChangeListener(_this);
                Activity activity = _this.activity;
                new ColorPickerDialog(activity, colorListener).show();
                break;
            }
            case 3: {
                PaintingDialog _this = (PaintingDialog) target;
                boolean error = false;
                // The drawing cache has to be enabled so that getDrawingCache renders the view
                // into a bitmap for saving.
                _this.drawView.setDrawingCacheEnabled(true);
                try {
                    Bitmap bitmap = Bitmap.createBitmap(_this.drawView.getDrawingCache());
                    ((PhotoCallback) _this.callback).activity.saveBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), 0, 0, false);
                } catch (Exception e) {
                    // Setting this flag keeps the painting dialog open after a failed save, so the
                    // user sees the error and the drawing is not lost.
                    error = true;
                    final String msg = e.getMessage();
                    ErrorLogger.show(0, 3, _this.activity, msg);
                }
                // The cache is released and disabled whether or not the save succeeded.
                _this.drawView.destroyDrawingCache();
                _this.drawView.setDrawingCacheEnabled(false);
                if (!error) {
                    DialogUtils.dismissSafely(_this);
                }
                break;
            }
            case 4: {
                RateDialog dialog = (RateDialog) target;
                Activity activity = dialog.activity;
                AdManager.showAd(activity);
                SharedPreferences.Editor editor = PreferencesProvider.getPreferences(activity).edit();
                // The KEY_RATE flag is written with apply, which commits in the background, before
                // the thanks message and the dismissal.
                editor.putBoolean("KEY_RATE", true);
                editor.apply();

                ErrorLogger.show(1, 1, activity, "Thank you so much");
                DialogUtils.dismissSafely(dialog);
                break;
            }
            case 5: {
                SettingsDialog.DismissCallback callback = (SettingsDialog.DismissCallback) target;
                int _tmp = SettingsDialog.DEFAULT_VALUE;
                // With a null callback this click does nothing.
                if (callback != null) {
                    callback.onFinish();
                }
                break;
            }
            default: {
                ResuitData_Activty activity = (ResuitData_Activty) target;
                int _tmp = ResuitData_Activty.RESULT_FLAG;
                AdManager.showAd(activity);
                break;
            }
        }
    }
}
