// PaintingDialog's outlined call (R8 name b0.y): h(params) lets a window draw into the
// display cutout on its short edges.
package b0;

import android.view.WindowManager;

public final class y {
    public static void h(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
