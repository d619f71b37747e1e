/*
 * Handles a click according to the action code, casting the dialog given at construction to the
 * type that code expects, so a mismatched pair throws ClassCastException. Code 0 closes a
 * ColorPickerDialog, 1 asks for confirmation before a new drawing on a PaintingDialog, 2 plays a
 * press effect on a RecentTextDialog view, and any other code closes a SettingsDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import app.ui.DialogUtils;

public final class DialogClickListener implements View.OnClickListener{

    public final int action;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                DialogUtils.dismissSafely((ColorPickerDialog) dialog);
                break;

            case 1:

                PaintingDialog pD = (PaintingDialog) dialog;

                // The callback holds the painting dialog, so the answer to the confirmation is
                // applied to that dialog.
                ConfirmCallback callback = new ConfirmCallback(pD);
                Activity act = pD.activity;

                ConfirmDialog d = new ConfirmDialog(act, callback);
                // show() comes before the setters, so the confirm dialog's onCreate has already
                // run when they are applied.
                d.show();
                d.setIconResource(R.drawable.dialogalert_info);
                d.setIconColor("#FFFFCA28");
                d.setTitleText(act.getString(R.string.NewDrawing));
                d.setMessage(act.getString(R.string.NewDrawingMes));

                String agreeText = act.getString(R.string.Agree);
                FitButton positiveBtn = d.positiveButton;
                if (positiveBtn != null) {
                    positiveBtn.setText(agreeText);
                }
                d.setNegativeText(act.getString(R.string.No));
                break;

            case 2:

                RecentTextDialog recentTextDialog = (RecentTextDialog) dialog;

                // Clicks are turned off before the animation, and an EnableClickTask holding the
                // same view is posted 100 ms later on the main looper, so taps in between do
                // nothing.
                view.setClickable(false);

                Animation animation =
                        AnimationUtils.loadAnimation(
                        recentTextDialog.activity, R.anim.scale_press);
                view.startAnimation(animation);

                new Handler(Looper.getMainLooper()).postDelayed(new EnableClickTask(recentTextDialog,view), 100);
                break;

            default:
                SettingsDialog settingsDialog = (SettingsDialog)dialog;
                DialogUtils.dismissSafely(settingsDialog);
        }
    }

}
