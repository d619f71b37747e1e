// Stand-in for the FreeDrawView library view: draws the touched strokes in the paint colour and
// width. mPaths holds the finished strokes, mCanceledPaths the undone ones (for redo); mFinishPath
// drops the stroke in progress at the next draw; a() clears the drawing and its history.
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FreeDrawView extends View {
    public ArrayList<Stroke> mPaths = new ArrayList<>();
    public ArrayList<Stroke> mCanceledPaths = new ArrayList<>();
    public boolean mFinishPath;
    private Stroke current;
    private int paintColor = Color.BLACK;
    private float paintWidth;

    public static final class Stroke {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintWidthDp(4);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidthDp(float dp) {
        paintWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void a() {
        mPaths.clear();
        mCanceledPaths.clear();
        current = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(paintColor, paintWidth);
                current.path.moveTo(x, y);
                current.path.lineTo(x + 0.1f, y);
                mCanceledPaths.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    mPaths.add(current);
                    current = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFinishPath) {
            current = null;
            mFinishPath = false;
        }
        for (Stroke stroke : mPaths) canvas.drawPath(stroke.path, stroke.paint);
        if (current != null) canvas.drawPath(current.path, current.paint);
    }
}
