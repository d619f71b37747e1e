package com.bean;

/**
 * A sticker or speech-bubble entry of the popups. Types 1 and 4 are drawables (1 shows resourceId,
 * 4 its thumbnail thumbResourceId), 5 adds no sticker, other types are loaded from their URLs.
 */
public class MediaItem {
    public int type;
    public int resourceId;
    public int thumbResourceId;
    /** Text colour used on the bubble. */
    public int textColor;
    /** The full picture's location; links to other apps end in ".tattoo" or ".meme". */
    public String path = "";
    public String thumbUrl;
    public String altThumbUrl;
    public String backupUrl;

    /** A speech bubble: its thumbnail, its background and the text colour on it. */
    public MediaItem(int thumbResourceId, int resourceId, int textColor) {
        this.type = 4;
        this.thumbResourceId = thumbResourceId;
        this.resourceId = resourceId;
        this.textColor = textColor;
    }

    /** A drawable sticker. */
    public MediaItem(int type, int resourceId) {
        this.type = type;
        this.resourceId = resourceId;
        this.thumbResourceId = resourceId;
    }

    public String getPath() {
        return path;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getAltThumbUrl() {
        return altThumbUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }
}
