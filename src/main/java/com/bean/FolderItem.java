package com.bean;

/**
 * A media-store folder: its id ("all" for every photo), name, first photo and photo count.
 */
public class FolderItem {
    public final String id;
    public final String name;
    public final String coverPath;
    public int count;

    public FolderItem(String id, String name, String coverPath, int count) {
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }
}
