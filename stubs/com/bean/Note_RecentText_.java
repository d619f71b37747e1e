// Stand-in for the properties class that ObjectBox's annotation processor generates for Note_RecentText.
package com.bean;

import io.objectbox.Property;

public final class Note_RecentText_ {
    public static final Property<Note_RecentText> text = new Property<>("text");
    public static final Property<Note_RecentText> date = new Property<>("date");
}
