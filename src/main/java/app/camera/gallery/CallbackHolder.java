/*
 * Holds one source object and implements five listener interfaces, so a single instance can be
 * passed wherever any of them is expected, as UiUpdateTask does for FolderListPopup.
 */
package app.camera.gallery;

import app.dialog.BorderDialog;
import app.dialog.EditTextDialog;
import app.dialog.RecentTextDialog;
import popup.FolderListPopup;

public final class CallbackHolder implements BorderDialog.BorderDialogListener, MessagePopup.PopupListener, RecentTextDialog.RecentTextListener, EditTextDialog.InputCallback, FolderListPopup.MenuTypeListener {
    public final Object source;

    public CallbackHolder(Object source) {
        this.source = source;
    }
}
