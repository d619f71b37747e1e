/*
 * Handles two clicks chosen by the integer code. Code 0 takes text from a text-entry dialog and
 * adds it to the recent-text list. Any other code opens a photo from the result activity, or
 * reports that it was deleted.
 */
package app.dialog;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dormeza.policesuitcamera.R;
import com.main.ResuitData_Activty;

import app.camera.gallery.CallbackHolder;
import app.util.ErrorLogger;

public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    public final Object extra;
    public final int actionId;

    public MultiClickListener(int actionId, Object target, Object extra) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        Object _this  = target;
        switch (actionId) {
            case 0: {
                EditTextDialog _this1 = (EditTextDialog) _this;
                EditText input = (EditText) extra;
                // Leading and trailing spaces are removed before the text is passed on, e.g. "  hi
                // " becomes "hi"; an empty result is still passed on.
                String text = input.getText().toString().trim();

                CallbackHolder callbackHolder = (CallbackHolder) _this1.callback;
                RecentTextDialog recentTextDialog = (RecentTextDialog) callbackHolder.source;

                // The order matters: save first, reload the list, then notify the adapter, so the
                // adapter sees the new entry.
                RecentTextDialog.saveRecentText(recentTextDialog.activity, text);
                recentTextDialog.loadRecentTexts();
                recentTextDialog.adapter.notifyDataSetChanged();

                // The dialog closes after the list is refreshed, whatever the text was.
                _this1.dismiss();
                break;
            }
            default: {
                ResuitData_Activty _this1 = (ResuitData_Activty) _this;
                Uri file = (Uri) extra;
                int _tmp = ResuitData_Activty.RESULT_FLAG;
                ImageView imgDeleted = _this1.findViewById(R.id.img_deleted);
                // A visible img_deleted marker means the file was deleted, so the message is shown
                // instead of the photo viewer.
                if (imgDeleted.getVisibility() != View.VISIBLE) {
                    new PhotoViewDialog(_this1, file).show();
                } else {
                    ErrorLogger.show(0, 3, _this1.getBaseContext(), _this1.getString(R.string.FileDeleted));
                }
                break;
            }
        }
    }

}
