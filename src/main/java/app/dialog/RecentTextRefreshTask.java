/*
 * Redraws the recent-text list, copies the chosen text into the font picker's preview and then
 * dismisses the dialog.
 */
package app.dialog;

import app.ui.DialogUtils;
import app.camera.gallery.CallbackHolder;

public final class RecentTextRefreshTask implements Runnable {

    public final RecentTextDialog.RecentTextAdapter holder;
    public final String text;

    public RecentTextRefreshTask(RecentTextDialog.RecentTextAdapter holder, int position, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {

        RecentTextDialog.RecentTextAdapter h = holder;
        h.notifyDataSetChanged();

        RecentTextDialog dialog = h.dialog;
        // The dialog's listener must be a CallbackHolder whose source is a FontPickerHolder, or
        // the cast throws.
        FontPickerHolder editor = (FontPickerHolder) ((CallbackHolder) dialog.listener).source;
        // The preview is set before the dismissal, using the text captured when the task was
        // built.
        editor.previewText.setText(text);
        DialogUtils.dismissSafely(dialog);
    }
}
