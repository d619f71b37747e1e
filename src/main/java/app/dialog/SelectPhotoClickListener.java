/*
 * Opens a new ListSelectDialog on each click. It passes the settings activity, the key, the title
 * and the items list, and wraps the text view and callback in a SelectCallbackHolder.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SelectPhotoClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;
    public final SettingsDialog.ButtonCallback callback;
    public final List items;
    public final String key;
    public final String title;
    public final TextView textView;

    public SelectPhotoClickListener(SettingsDialog settingsDialog, int i, String str, ArrayList arrayList, TextView textView, SettingsDialog.ButtonCallback photoMethodCallback) {
        this.dialog = settingsDialog;
        // The key is fixed to "KEY_METHOD_SELECTPHOTO" whatever int is passed in.
        this.key = "KEY_METHOD_SELECTPHOTO";
        this.title = str;
        this.items = arrayList;
        this.textView = textView;
        this.callback = photoMethodCallback;
    }

    @Override
    public final void onClick(View view) {
        new ListSelectDialog(this.dialog.activity, this.key, this.title, this.items, new SelectCallbackHolder(this.textView, this.callback)).show();
    }
}
