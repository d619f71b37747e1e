package app.camera.gallery;

import com.bean.MediaItem;

import java.util.Arrays;
import java.util.List;

/**
 * One tab of the sticker popup: its icon and the stickers it shows.
 */
public final class GallerySource {
    public final int iconRes;
    public final List<MediaItem> items;

    public GallerySource(int iconRes, MediaItem... items) {
        this.iconRes = iconRes;
        this.items = Arrays.asList(items);
    }

    /** A source of drawable stickers; the first one is its icon. */
    static GallerySource of(int... stickers) {
        MediaItem[] items = new MediaItem[stickers.length];
        for (int i = 0; i < stickers.length; i++) {
            items[i] = new MediaItem(1, stickers[i]);
        }
        return new GallerySource(stickers[0], items);
    }
}
