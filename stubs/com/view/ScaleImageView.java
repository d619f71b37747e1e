// Stand-in for the ScaleImageView view: an ImageView whose height follows its width by the
// picture's aspect ratio.
package com.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        int width = getMeasuredWidth();
        setMeasuredDimension(width, resolveSize(width * d.getIntrinsicHeight() / d.getIntrinsicWidth(), heightSpec));
    }
}
