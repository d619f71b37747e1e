package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window with an arrow, placed by its caller against an anchor view.
 */
public abstract class BasePopup {
    public final PopupWindow popupWindow;
    public final WindowManager windowManager;
    public View contentView;
    /** The first measured width of the content; 0 until measured. */
    public int rootWidth;
    /** The open animation: 1 left, 2 right, 3 centre, 4 reflect, 5 chosen by the anchor's place. */
    public int maxVisible;

    public BasePopup(Context context) {
        popupWindow = new PopupWindow(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract void onShow();

    /** Readies the window before it is placed: a touch outside or back closes it. */
    public void preShow() {
        onShow();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
    }
}
