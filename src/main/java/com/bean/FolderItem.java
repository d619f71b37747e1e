package com.bean;

/**
 * A media-store folder: its id ("all" for every photo), name and photo count; the cover path it is
 * given is not shown.
 */
public class FolderItem {
    public final String id;
    public final String name;
    public int count;

    public FolderItem(String id, String name, String coverPath, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
