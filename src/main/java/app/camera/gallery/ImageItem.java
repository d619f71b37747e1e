package app.camera.gallery;

/** A frame of the main screen; path is its drawable, loadable by Glide. */
public final class ImageItem {
    public final int path;

    public ImageItem(int drawableRes) {
        this.path = drawableRes;
    }
}
