// Stand-in for SimpleCropView's CropImageView: shows a picture with a crop frame the user moves and
// resizes in the crop mode's ratio; rotateImage turns the picture, and startCrop(uri, ...) crops it
// to the frame and writes it to the file uri.
package com.isseiaoki.simplecropview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import app.callback.ErrorCallback;
import app.callback.UriResultCallback;

public class CropImageView extends ImageView {
    /**
     * Only four crop modes exist here, while the library's CropMode also has fixed ratios such as
     * RATIO_4_3 and RATIO_16_9 and the circle modes.
     */
    public enum CropMode { FIT_IMAGE, SQUARE, FREE, CUSTOM }

    public CropMode mCropMode = CropMode.FREE;
    public PointF mCustomRatio = new PointF(1, 1);
    public int mAnimationDurationMillis = 100;
    private Bitmap source;
    private final Matrix matrix = new Matrix();
    private final RectF image = new RectF(), frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private ValueAnimator animator;
    private int corner = -1; // 0..3 = the corner being dragged, 4 = the whole frame
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix == null) return; // called from ImageView's constructor
        source = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        layoutImage();
        recalculateFrameRect(0);
    }

    /** Fits the picture into the view, leaving room for the frame's handles. */
    private void layoutImage() {
        image.setEmpty();
        if (source == null || getWidth() == 0 || getHeight() == 0) return;
        float margin = 16 * density;
        float s = Math.min((getWidth() - 2 * margin) / source.getWidth(), (getHeight() - 2 * margin) / source.getHeight());
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - source.getWidth() * s) / 2, (getHeight() - source.getHeight() * s) / 2);
        image.set(0, 0, source.getWidth(), source.getHeight());
        matrix.mapRect(image);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        recalculateFrameRect(0);
    }

    /** Width over height of the frame for the mode; 0 = any. */
    private float ratio() {
        switch (mCropMode) {
            case FIT_IMAGE: return image.width() / image.height();
            case SQUARE: return 1f;
            case CUSTOM: return mCustomRatio.x / mCustomRatio.y;
            default: return 0f;
        }
    }

    /** Sets the frame to the largest one of the mode's ratio centred on the picture, over ms. */
    public void recalculateFrameRect(int ms) {
        if (image.isEmpty()) return;
        float r = ratio(), w = image.width(), h = image.height();
        if (r > 0) {
            if (w / h > r) w = h * r;
            else h = w / r;
        }
        final RectF from = new RectF(frame), to = new RectF(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        if (animator != null) animator.cancel();
        if (ms <= 0 || from.isEmpty()) {
            frame.set(to);
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ms);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float t = (float) a.getAnimatedValue();
                frame.set(from.left + (to.left - from.left) * t, from.top + (to.top - from.top) * t, from.right + (to.right - from.right) * t, from.bottom + (to.bottom - from.bottom) * t);
                invalidate();
            }
        });
        animator.start();
    }

    /** Rotates the picture by n x 90 degrees (4 = -90) and fits the frame again over ms. */
    public void rotateImage(int n, int ms) {
        if (source == null) return;
        Matrix rotation = new Matrix();
        rotation.postRotate(n == 4 ? -90 : 90 * n);
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        layoutImage();
        recalculateFrameRect(ms);
    }

    /** The part of the picture inside the frame. */
    private Bitmap getCroppedBitmap() {
        if (source == null) return null;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(frame);
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left)), top = Math.max(0, Math.round(r.top));
        int width = Math.min(source.getWidth() - left, Math.round(r.width())), height = Math.min(source.getHeight() - top, Math.round(r.height()));
        return Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
    }

    /** Crops and writes the picture to saveUri as a JPEG; the callbacks are told on the main looper. */
    public void startCrop(Uri saveUri, ErrorCallback cropCallback, UriResultCallback saveCallback) {
        // The crop and the JPEG compression run on the calling thread in this stub, whereas the
        // library does this work on a background executor; only the posted callbacks reach the
        // main looper.
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap cropped;
        try {
            cropped = getCroppedBitmap();
            if (cropped == null) throw new IllegalStateException("No picture to crop");
        } catch (Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    cropCallback.onError(e);
                }
            });
            return;
        }
        // The file is opened from the URI's path, so only file URIs work here; the library writes
        // through the content resolver, which also accepts content URIs.
        try (OutputStream out = new FileOutputStream(saveUri.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            main.post(new Runnable() {
                @Override
                public void run() {
                    saveCallback.onFileReady(saveUri);
                }
            });
        } catch (Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    saveCallback.onError(e);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) return;
        canvas.drawBitmap(source, matrix, paint);
        if (frame.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) canvas.drawCircle(i % 2 == 0 ? frame.left : frame.right, i < 2 ? frame.top : frame.bottom, 7 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY(), reach = 24 * density;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                for (int i = 0; i < 4; i++)
                    if (Math.hypot(x - (i % 2 == 0 ? frame.left : frame.right), y - (i < 2 ? frame.top : frame.bottom)) < reach) corner = i;
                if (corner < 0 && frame.contains(x, y)) corner = 4;
                lastX = x;
                lastY = y;
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) {
                    float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, x - lastX));
                    float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (corner >= 0) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }

    /** Moves the dragged corner to x, y, keeping the opposite one, the ratio and the picture's bounds. */
    private void resize(float x, float y) {
        float ox = corner % 2 == 0 ? frame.right : frame.left, oy = corner < 2 ? frame.bottom : frame.top;
        float sx = corner % 2 == 0 ? -1 : 1, sy = corner < 2 ? -1 : 1;
        float w = Math.max(0, (x - ox) * sx), h = Math.max(0, (y - oy) * sy), r = ratio();
        float maxW = sx > 0 ? image.right - ox : ox - image.left, maxH = sy > 0 ? image.bottom - oy : oy - image.top;
        if (r > 0) {
            if (w / Math.max(h, 1e-3f) > r) w = h * r;
            else h = w / r;
            float f = Math.min(1f, Math.min(maxW / Math.max(w, 1e-3f), maxH / Math.max(h, 1e-3f)));
            w *= f;
            h *= f;
        } else {
            w = Math.min(w, maxW);
            h = Math.min(h, maxH);
        }
        if (w < 32 * density || h < 32 * density) return;
        frame.set(Math.min(ox, ox + sx * w), Math.min(oy, oy + sy * h), Math.max(ox, ox + sx * w), Math.max(oy, oy + sy * h));
    }
}
