// PaintingDialog's window helper: allowShortEdgeCutout(params) lets a window draw into the
// display cutout on its short edges.
package app.util;

import android.view.WindowManager;

public final class WindowHelper {
    public static void allowShortEdgeCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
