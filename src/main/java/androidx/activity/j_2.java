// An R8-outlined app helper merged into androidx.activity: marks a new photo view as
// the montage's main image, the "mainimg" child DragReorderListener counts before the layers.
package androidx.activity;

import android.view.View;

public final class j_2 {
    public static void i(View view) {
        view.setContentDescription("mainimg");
    }
}
