/*
 * Holds five more sticker tabs, each built by GallerySource.of from three drawables, the first of
 * which becomes the tab's icon.
 */
package app.camera.gallery;

import com.dormeza.policesuitcamera.R;

/** The other tabs of the sticker popup's top row. */
public final class TopToggle {
    /**
     * The tabs share drawables with one another: TOGGLE_A's icon, sticker2, is also the middle
     * sticker of FolderHeader's tab.
     */
    public static final GallerySource TOGGLE_A = GallerySource.of(R.drawable.sticker2, R.drawable.sticker4, R.drawable.sticker6);
    public static final GallerySource TOGGLE_B = GallerySource.of(R.drawable.sticker3, R.drawable.sticker5, R.drawable.sticker7);
    public static final GallerySource TOGGLE_C = GallerySource.of(R.drawable.sticker4, R.drawable.sticker8, R.drawable.sticker12);
    public static final GallerySource TOGGLE_D = GallerySource.of(R.drawable.sticker5, R.drawable.sticker9, R.drawable.sticker1);
    public static final GallerySource TOGGLE_E = GallerySource.of(R.drawable.sticker6, R.drawable.sticker10, R.drawable.sticker2);
}
