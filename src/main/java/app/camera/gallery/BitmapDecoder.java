/*
 * Decodes the captured picture bytes into a bitmap, mirrors it left to right when the camera
 * view's getFacing() returns 1, and posts a UiUpdateTask with id 0 through handler so the overlay
 * is built on that handler's thread. The one-slot bitmaps array is the hand-off: run() writes slot
 * 0 and the posted task reads it.
 */
package app.camera.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;

public final class BitmapDecoder implements Runnable {
    public final Bitmap[] bitmaps;
    public final byte[] bytes;
    public final CameraActivity.PictureCallback target;
    public final Handler handler;

    public BitmapDecoder(CameraActivity.PictureCallback target, Bitmap[] bmps, byte[] bytes, Handler handler) {
        this.target = target;
        this.bitmaps = bmps;
        this.bytes = bytes;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraActivity.PictureCallback target;
        Bitmap[] arr;
        Bitmap[] arr2;

        target = this.target;
        arr = this.bitmaps;
        arr[0] = BitmapFactory.decodeByteArray(this.bytes, 0, this.bytes.length);
        // Mirror pictures taken with the front camera
        if (arr[0] != null && target.activity.cameraView.getFacing() == 1) {
            arr2 = this.bitmaps;
            Bitmap bmp = arr2[0];
            Matrix mat = new Matrix();
            // preScale(-1, 1) negates only x, so the createBitmap copy below is flipped
            // horizontally and not vertically.
            mat.preScale(-1.0f, 1.0f);
            arr[0] = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
        }
        UiUpdateTask task = new UiUpdateTask(0, target, arr);
        this.handler.post(task);
    }
}
