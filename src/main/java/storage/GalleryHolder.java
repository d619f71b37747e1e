package storage;

import app.dialog.ChangeFolderDialog;

/**
 * Hands the gallery screen to ChangeFolderDialog; owner is the GalleryActivity.
 */
public final class GalleryHolder implements ChangeFolderDialog.ChangeFolderListener {
    public final Object owner;

    public GalleryHolder(Object owner) {
        this.owner = owner;
    }
}
