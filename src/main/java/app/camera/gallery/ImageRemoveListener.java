package app.camera.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;

import app.util.ErrorLogger;
import com.bumptech.glide.request.RequestListener;

public final class ImageRemoveListener implements RequestListener<Drawable> {
    public final ImageView target;
    public final CameraActivity owner;

    public ImageRemoveListener(MainActivity mainActivity, ImageView imageView) {
        this.owner = mainActivity;
        this.target = imageView;
    }

    /**
     * onLoadFailed() shows the getphotofail message, then drops target from both imageViews and
     * the panel, keeping the list and the layout in step.
     */
    @Override // com.bumptech.glide.request.RequestListener
    public final void onLoadFailed() {
        CameraActivity cameraActivity;
        int t;
        int res;
        cameraActivity =  this.owner;
        t = 3;
        res = 0;
        ErrorLogger.show(res, t, cameraActivity.getBaseContext(), cameraActivity.getString(R.string.getphotofail));
        cameraActivity.imageViews.remove(this.target);
        this.owner.panel.removeView(this.target);
    }

    /**
     * onResourceReady() hands the view to onImageLoaded.
     */
    @Override // com.bumptech.glide.request.RequestListener
    public final void onResourceReady(Drawable drawable) {
        this.owner.onImageLoaded(this.target, true);
    }
}
