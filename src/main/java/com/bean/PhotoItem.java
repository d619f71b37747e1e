package com.bean;

/**
 * A photo of the media store: its row id, file path and the id of its folder.
 */
public class PhotoItem {
    public final String id;
    public final String path;
    public final String folderId;

    public PhotoItem(String id, String path, String folderId) {
        this.id = id;
        this.path = path;
        this.folderId = folderId;
    }
}
