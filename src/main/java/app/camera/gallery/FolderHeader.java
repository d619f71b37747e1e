package app.camera.gallery;

import com.dormeza.policesuitcamera.R;

/** The first tab of the sticker popup's top row. */
public final class FolderHeader {
    public static final GallerySource HEADER = GallerySource.of(R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3);
}
