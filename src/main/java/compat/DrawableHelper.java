/*
 * Resolves a drawable resource through Context.getDrawable, which applies that context's theme.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup. */
public final class DrawableHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
