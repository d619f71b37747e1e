/*
 * Bottom-anchored dialog that lists RecentTextItem entries, each shown as a row with a switch and
 * a text. ListAdapter builds the rows from items and attaches per-row listeners that receive the
 * adapter and the row's item. The callback is always a SelectCallbackHolder. Dismissing the dialog
 * forwards to that holder's SettingsDialog.ButtonCallback as onCancel.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;
import com.bean.RecentTextItem;
import com.github.nikartm.button.FitButton;
import com.rm.rmswitch.RMSwitch;

import core.AppPreferences;
import text.StringHelper;

import java.util.ArrayList;
import java.util.List;

public final class ListSelectDialog extends Dialog {

    public static final int DEFAULT_MODE;
    public final Activity activity;
    public final ListDialogCallback callback;
    /**
     * The caller's list reference is kept as passed, and rows read checked and text from these
     * same objects each time they are built.
     */
    public final List<RecentTextItem> items;
    public final String key;
    public final int mode;
    public final String title;
    public AppPreferences prefs;

    static {
        DEFAULT_MODE = 0;
    }

    public interface ListDialogCallback {
    }

    /**
     * The constructor only accepts a SelectCallbackHolder, which is what lets dismiss cast
     * callback back to that type. mode is 1 for every dialog built here.
     */
    public ListSelectDialog(Activity activity, String str, String str2, List list, SelectCallbackHolder selectCallbackHolder) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.items = list;
        this.key = str;
        this.title = str2;
        this.callback = selectCallbackHolder;
        this.mode = 1;
    }

    /**
     * Returns the first checked item's text joined with "." by StringHelper.concat, or "none" when
     * the list is empty or nothing is checked. For example, items a (unchecked) and b (checked)
     * give the result built from "b" and ".".
     */
    public static String selectedName(List<RecentTextItem> list) {
        for (RecentTextItem recentTextItem : list) {
            if (recentTextItem.checked) {
                return StringHelper.concat(new StringBuilder(), recentTextItem.text, ".");
            }
        }
        return "none";
    }

    @Override
    public final void dismiss() {
        // The base dismissal runs first, then onCancel reaches the settings callback; this happens
        // on every call to this method.
        super.dismiss();
        if (this.callback != null) {
            SettingsDialog.ButtonCallback buttonCallback = ((SelectCallbackHolder) this.callback).callback;
            if (buttonCallback != null) {
                buttonCallback.onCancel();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_listselected);
        Activity activity = this.activity;
        // prefs stays null until onCreate runs.
        this.prefs = new AppPreferences(activity);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Full width, content height, pinned to the bottom, with the screen behind dimmed to
            // 0.7.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.panel);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new EmptyClickListener2());
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.root);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new ActionButtonListener(1, this));
        }
        ((FitButton) findViewById(R.id.dialog_positive)).setOnClickListener(new MultiActionClickListener(0, this));
        ListView listView = (ListView) findViewById(R.id.lv);
        if (listView != null) {
            listView.setAdapter(new ListAdapter(activity));
        }
        String str = this.title;
        if (str != null) {
            TextView textView = (TextView) findViewById(R.id.tvwTitle);
            if (textView != null) {
                textView.setText(str);
            }
        }
    }

    /**
     * Adapter whose row count is items.size(). getItem returns null, so getView takes each row's
     * item from items by position.
     */
    public final class ListAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public final ListSelectDialog outer = ListSelectDialog.this;

        public ListAdapter(Activity activity) {
            this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        }

        @Override
        public final int getCount() {
            return ListSelectDialog.this.items.size();
        }

        @Override
        public final Object getItem(int i) {
            return null;
        }

        @Override
        public final long getItemId(int i) {
            return (long) i;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view is ignored (hence the
            // ViewHolder lint suppression). So the listener added below always lands on a fresh
            // switch and never piles up on a reused one.
            View inflate = this.inflater.inflate(R.layout.layer_setting_checkbox, viewGroup, false);
            RMSwitch rMSwitch = (RMSwitch) inflate.findViewById(R.id.cb);
            TextView textView = (TextView) inflate.findViewById(R.id.tvw);
            FitButton fitButton = (FitButton) inflate.findViewById(R.id.button);
            RecentTextItem recentTextItem = ListSelectDialog.this.items.get(i);
            // State is set before the observer is registered, so loading the item's checked value
            // is not reported to RecentSwitchListener.
            rMSwitch.setChecked(recentTextItem.checked);
            textView.setText(recentTextItem.text);
            // The row button gets both the switch and the item, while the switch observer gets
            // only the item.
            fitButton.setOnClickListener(new RecentSwitchClickListener(this, rMSwitch, recentTextItem));
            RecentSwitchListener recentSwitchListener = new RecentSwitchListener(this, recentTextItem);
            // Register the listener in the switch's observer list
            if (rMSwitch.o == null) {
                rMSwitch.o = new ArrayList<>();
            }
            rMSwitch.o.add(recentSwitchListener);
            return inflate;
        }
    }
}
