/*
 * Carries a TextView and a settings ButtonCallback into a ListSelectDialog. That dialog's dismiss
 * casts its callback to this type and calls the held callback's onCancel.
 */
package app.dialog;

import android.widget.TextView;

public final class SelectCallbackHolder implements ListSelectDialog.ListDialogCallback {
    public final TextView textView;
	public final SettingsDialog.ButtonCallback callback;

    public SelectCallbackHolder(TextView textView, SettingsDialog.ButtonCallback buttonCallback) {
        this.textView = textView;
        this.callback = buttonCallback;
    }
}
