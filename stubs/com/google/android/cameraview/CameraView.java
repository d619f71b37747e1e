// Stand-in for the camera device and its preview view: shows a plain preview and, when a picture is
// taken, hands the callbacks the bytes of a plain JPEG it encodes itself.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CameraView extends View {
    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final ArrayList<Callback> callbacks = new ArrayList<>();
    private int facing; // 0 back, 1 front
    private boolean opened;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        opened = true;
        invalidate();
    }

    public void stop() {
        opened = false;
        invalidate();
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
        invalidate();
    }

    /** The picture: the preview colour of the facing, with a light band on its left quarter. */
    private void drawPicture(Canvas canvas, int w, int h) {
        canvas.drawColor(facing == 1 ? Color.rgb(141, 110, 99) : Color.rgb(96, 125, 139));
        Paint paint = new Paint();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, w / 4f, h, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (opened) {
            drawPicture(canvas, getWidth(), getHeight());
        } else {
            canvas.drawColor(Color.BLACK);
        }
    }

    /** Takes a picture when the camera is open; the JPEG has the view's size (640x480 before layout). */
    public void takePicture() {
        if (!opened) {
            return;
        }
        int w = getWidth() > 0 ? getWidth() : 640;
        int h = getHeight() > 0 ? getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(bitmap), w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        byte[] data = out.toByteArray();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onPictureTaken(this, data);
        }
    }
}
