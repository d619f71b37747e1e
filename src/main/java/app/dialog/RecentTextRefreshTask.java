package app.dialog;

import app.ui.DialogUtils;
import app.camera.gallery.RecentTextCallback;

/**
 * Refreshes the list, puts the chosen text into the editor and closes the dialog.
 */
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

        RecentTextDialog dialog = h.outer;
        // The dialog's listener must be a RecentTextCallback whose owner is a TextEditor, or the
        // cast throws.
        TextEditor editor = (TextEditor) ((RecentTextCallback) dialog.listener).owner;
        editor.textView.setText(text);
        DialogUtils.closeDialog(dialog);
    }
}
