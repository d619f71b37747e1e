// Stand-in for the ColorSeekBar library view: a colour gradient bar; touching it picks the colour
// under the finger and tells the OnColorChangeListener.
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    /**
     * These colours are fixed here and no layout attribute is read; the library's ColorSeekBar
     * takes its colours from the colorSeeds attribute.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private float position;

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb.setStyle(Paint.Style.STROKE);
        thumb.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumb.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at fraction t (0..1) along the bar. */
    private static int colorAt(float t) {
        float f = Math.max(0f, Math.min(1f, t)) * (COLORS.length - 1);
        int i = Math.min((int) f, COLORS.length - 2);
        float k = f - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * k),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * k),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * k));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(Math.round(32 * getResources().getDisplayMetrics().density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 4;
        bar.setShader(new LinearGradient(r, 0, getWidth() - r, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(r, h / 2 - r / 2, getWidth() - r, h / 2 + r / 2, r / 2, r / 2, bar);
        canvas.drawCircle(r + position * (getWidth() - 2 * r), h / 2, r, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 4f, span = Math.max(1f, getWidth() - 2 * r);
        position = Math.max(0f, Math.min(1f, (event.getX() - r) / span));
        invalidate();
        if (listener != null) listener.onColorChangeListener(colorAt(position));
        return true;
    }
}
