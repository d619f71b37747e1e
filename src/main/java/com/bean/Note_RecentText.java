package com.bean;

import java.util.Date;

/**
 * A text saved in the recent-text list (an ObjectBox entity; id 0 until stored).
 */
public class Note_RecentText {
    public long id;
    public String text;
    public Date date;

    public Note_RecentText() {
    }

    public Note_RecentText(String text) {
        this.text = text;
        this.date = new Date();
    }

    public String getText() {
        return text;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
