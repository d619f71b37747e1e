/*
 * Displays one image URI full screen in a zoomable PhotoView over a 0.9 background dim. The image
 * loads without disk or memory caching, and a progress bar is hidden once it is ready. The dialog
 * closes either by pulling the layout down or through the close button's MiscClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui3.MiscClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.dormeza.policesuitcamera.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.nikartm.button.FitButton;
import com.layout.pulldown.PullDownLayout;
import com.main.ResuitData_Activty;

public final class PhotoViewDialog extends Dialog {
    public static final int NONE = 0;
    public final Activity activity;
    public final Uri imageUri;

    public PhotoViewDialog(ResuitData_Activty activity2, Uri imageUri2) {
        super(activity2, R.style.DialogTheme);
        activity = activity2;
        imageUri = imageUri2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_photoview);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            float fade = 0.9f;
            layoutParams.dimAmount = fade;  // dim the background behind the dialog
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(layoutParams);
        }

        final PhotoView mImageView = findViewById(R.id.img);

        if (mImageView != null) {
            // Integer.MIN_VALUE is Glide's original-size marker, so the image loads at full
            // resolution. Skipping both caches means each open reads the URI again instead of
            // reusing an earlier copy.
            Glide.with(activity.getApplicationContext())
                    .load(imageUri)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        // A failed load does nothing, so the progress bar stays visible.
                        @Override
                        public void onLoadFailed() {
                        }

                        @Override
                        public void onResourceReady(Drawable o) {
                            if (PhotoViewDialog.this != null)
                            {
                                View pb = PhotoViewDialog.this.findViewById(R.id.progressBar);
                                // The bar is only changed when it exists and is not already gone,
                                // so a repeated ready callback has no further effect.
                                if (pb != null && pb.getVisibility() != View.GONE) {
                                    pb.setVisibility(View.GONE);
                                }
                            }
                        }
                    })
                    .into(mImageView);
        }

        PullDownLayout layout = findViewById(R.id.root);
        if (layout != null) {
            // Completing the pull-down gesture dismisses the dialog.
            layout.setCallback(new PullDownLayout.Callback() { public void onPullComplete() { dismiss(); } });
        }

        final FitButton btnClose = findViewById(R.id.dialog_close);

        if (btnClose != null) {
            // The close button is handled by MiscClickListener with id 3 and this dialog.
            btnClose.setOnClickListener(new MiscClickListener(3, this));
        }

    }


}
