package app.camera.gallery;

import com.bean.MediaItem;
import com.dormeza.policesuitcamera.R;

import java.util.ArrayList;

/** The tabs of the sticker popup's bottom row; OPTION_D is the one shown first. */
public final class FolderOptions {
    public static final GallerySource OPTION_A = GallerySource.of(R.drawable.sticker7, R.drawable.sticker11, R.drawable.sticker3);
    public static final GallerySource OPTION_B = GallerySource.of(R.drawable.sticker8, R.drawable.sticker12, R.drawable.sticker4);
    public static final GallerySource OPTION_C = GallerySource.of(R.drawable.sticker9, R.drawable.sticker1, R.drawable.sticker5);
    public static final GallerySource OPTION_D = GallerySource.of(R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12);
    public static final GallerySource OPTION_E = GallerySource.of(R.drawable.sticker11, R.drawable.sticker2, R.drawable.sticker6);

    /** A new list with OPTION_D's stickers; the tabs refill it in place. */
    public static ArrayList<MediaItem> defaultList() {
        return new ArrayList<>(OPTION_D.items);
    }
}
