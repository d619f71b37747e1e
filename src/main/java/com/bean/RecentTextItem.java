package com.bean;

/**
 * One row of a ListSelectDialog: the stored value, the shown text and whether it is the chosen one.
 */
public class RecentTextItem {
    public final String value;
    public final String text;
    public boolean checked;

    public RecentTextItem(String value, String text) {
        this.value = value;
        this.text = text;
    }
}
