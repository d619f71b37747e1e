/*
 * Toggles one row's switch in a ListSelectDialog list and applies a single selection. Other items
 * with a different value are unchecked, and if that leaves nothing checked, the clicked item is
 * checked again. The value is then saved under the dialog's key, as an int in mode 1 and as a
 * string otherwise, and the selected name is shown in the callback's text view.
 */
package app.dialog;

import android.view.View;

import com.rm.rmswitch.RMSwitch;

import com.bean.RecentTextItem;

public final class RecentSwitchClickListener implements View.OnClickListener {

    public final ListSelectDialog.ListAdapter holder;
    public final RMSwitch switchView;
    public final RecentTextItem item;

    public RecentSwitchClickListener(ListSelectDialog.ListAdapter holder, RMSwitch switchView, RecentTextItem item) {
        this.holder = holder;
        this.switchView = switchView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ListSelectDialog.ListAdapter h = holder;

        RMSwitch sw = switchView;
        sw.setChecked(!sw.isChecked());

        boolean isChecked = sw.isChecked();
        item.checked = isChecked;

        for (RecentTextItem other : h.outer.items) {
            // Items with the same value as the clicked one keep their state, so only items sharing
            // that value can stay checked.
            if (!other.value.equals(item.value)){
                other.checked = false;
            }
        }

        boolean noItemChecked = true;
        for (RecentTextItem other : h.outer.items){
            if (other.checked){
                noItemChecked = false;
                break;
            }
        }

        if (noItemChecked){
            // Turning off the only checked item is undone here, so one selection always remains.
            item.checked = true;
        }

        h.notifyDataSetChanged();

        if (h.outer.mode == 1){
            // Mode 1 needs numeric values, because parseInt throws NumberFormatException on any
            // other string.
            h.outer.prefs.putInt(h.outer.key, Integer.parseInt(item.value));
        } else {
            h.outer.prefs.putString(h.outer.key, item.value);
        }

        String text = ListSelectDialog.selectedName(h.outer.items);

        SelectCallbackHolder rTV = (SelectCallbackHolder) h.outer.callback;
        rTV.textView.setText(text);

    }
}
