package app.camera.gallery;

import android.view.View;
import android.widget.AdapterView;

import com.bean.MediaItem;
import com.dormeza.main.MainActivity;

import app.dialog.FontPickerHolder;
import app.ui3.ActivityRef;

/**
 * A tapped speech bubble opens the text editor on that bubble's background and text colour; the
 * editor's OK closes this popup.
 */
public final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    public final MessagePopup popup;

    public MessageItemClickListener(MessagePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaItem item = popup.items.get(position);
        MainActivity activity = (MainActivity) popup.activity;
        activity.textPopup.dialog = popup.popupWindow;
        activity.dialogHelper = new FontPickerHolder(activity, new ActivityRef(activity), item.resourceId, item.textColor);
        activity.dialogHelper.show();
    }
}
