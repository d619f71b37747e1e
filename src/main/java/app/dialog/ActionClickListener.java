/*
 * Handles clicks for four kinds of target, chosen by the integer code: closing the font picker,
 * saving a bordered copy of an image, opening the rate dialog from settings, and showing the
 * picker activity's menu. The target is cast according to the code, so the code and the target
 * type must match.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.camera.gallery.CameraActivity;
import app.camera.gallery.CallbackHolder;
import app.popup.Dimens;
import app.ui.DialogUtils;
import picker.PickerActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                FontPickerHolder _this = (FontPickerHolder) target;
                DialogUtils.dismissSafely(_this);
                break;
            }
            case 1: {
                BorderDialog _this = (BorderDialog) target;
                // With no listener set nothing is saved and the dialog stays open.
                if (_this.listener != null) {
                    // The output grows by borderSize on every side, e.g. a 100x80 source with
                    // borderSize 10 gives 120x100.
                    int width = _this.sourceBitmap.getWidth() + (_this.borderSize * 2);
                    int height = _this.sourceBitmap.getHeight() + (_this.borderSize * 2);
                    // Create a bitmap with the desired size
                    Bitmap borderedBitmap = Bitmap.createBitmap(width, height, _this.sourceBitmap.getConfig());

                    // fill canvas
                    Canvas canvas = new Canvas(borderedBitmap);
                    // The whole canvas is filled with the border color first; the source drawn at
                    // (borderSize, borderSize) then covers all but the border strip.
                    canvas.drawColor(_this.borderColor);

                    // Draw the source bitmap on the canvas (shifted to leave space for the border)
                    canvas.drawBitmap(_this.sourceBitmap, _this.borderSize, _this.borderSize, null);

                    // free the source bitmap
                    if (!_this.sourceBitmap.isRecycled())
                        _this.sourceBitmap.recycle();

                    ((CameraActivity.SaveCallback) ((CallbackHolder) _this.listener).source).getSaver().saveBitmap(borderedBitmap, Dimens.baseSize * 4 / 6, Dimens.baseSize * 4 / 6, Dimens.baseSize / 6, Dimens.baseSize / 6, true);
                    DialogUtils.dismissSafely(_this);
                }
                break;
            }
            case 2: {
                SettingsDialog _this = (SettingsDialog) target;
                new RateDialog(_this.activity).show();
                break;
            }
            default:
                ((PickerActivity) target).showMenu(v);
                break;
        }
    }
}
