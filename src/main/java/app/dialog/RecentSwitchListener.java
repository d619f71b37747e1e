/*
 * Performs the same selection update as RecentSwitchClickListener, but starts from the state the
 * switch reports instead of toggling it. Only items sharing this item's value stay checked, at
 * least one stays checked, the value is saved under the dialog's key, and the selected name is
 * shown.
 */
package app.dialog;

import com.rm.rmswitch.RMSwitch;

import com.bean.RecentTextItem;

public final class RecentSwitchListener implements RMSwitch.RMSwitchObserver {

    public final ListSelectDialog.ListAdapter holder;
    public final RecentTextItem item;

    public RecentSwitchListener(ListSelectDialog.ListAdapter holder, RecentTextItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckStateChange(boolean isChecked) {

        ListSelectDialog.ListAdapter h = holder;

        item.checked = isChecked;

        for (RecentTextItem other : h.outer.items) {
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
            // A switch turned off when it was the only checked item is checked again in the data,
            // and notifyDataSetChanged redraws it as on.
            item.checked = true;
        }

        h.notifyDataSetChanged();

        if (h.outer.mode == 1){
            // In mode 1 the value must parse as an int, or NumberFormatException is thrown after
            // the list has already been updated.
            h.outer.prefs.putInt(h.outer.key, Integer.parseInt(item.value));
        } else {
            h.outer.prefs.putString(h.outer.key, item.value);
        }

        String text = ListSelectDialog.selectedName(h.outer.items);

        SelectCallbackHolder rTV = (SelectCallbackHolder) h.outer.callback;
        rTV.textView.setText(text);

    }
}
