// Marks a new photo view as the montage's main image, the "mainimg" child DragReorderListener
// counts before the layers.
package app.camera.gallery;

import android.view.View;

public final class MainImageMarker {
    public static void mark(View view) {
        view.setContentDescription("mainimg");
    }
}
