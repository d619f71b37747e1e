// Stand-in for Glide's RequestBuilder. into(view) shows the placeholder (or nothing), then on the
// main looper decodes the model (resource id, Bitmap, File, path, file:// or content:// Uri; remote
// http URLs are never fetched and fail), sets it on the view and tells the listener.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class RequestBuilder<T> {
    /** The latest request per view: a recycled view drops the load it was given before. */
    private static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    final Context context;
    final Object model;
    Priority priority = Priority.NORMAL;
    int placeholder, width = Integer.MIN_VALUE, height = Integer.MIN_VALUE;
    DrawableCrossFadeFactory fade;
    ImageView.ScaleType scaleType;
    RequestListener<T> listener;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestBuilder<T> placeholder(int placeholderRes) {
        this.placeholder = placeholderRes;
        return this;
    }

    public RequestBuilder<T> transition(DrawableTransitionOptions transition) {
        this.fade = transition.factory;
        return this;
    }

    /** Nothing is ever written to disk, so every strategy is NONE here. */
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Nothing is kept in memory between loads, so the memory cache is always skipped. */
    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        return this;
    }

    /** Scales the decoded picture to fit w by h; Integer.MIN_VALUE keeps the original size. */
    public RequestBuilder<T> override(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    public RequestBuilder<T> fitCenter() {
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    /**
     * Here fitCenter and centerCrop only set the view's scale type, while Glide applies a
     * FitCenter or CenterCrop transformation to the bitmap and leaves the view's scale type alone.
     */
    public RequestBuilder<T> centerCrop() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This stub makes no main-thread check, whereas Glide throws when into(ImageView) is called
     * off the main thread.
     */
    public void into(final ImageView view) {
        CURRENT.put(view, this);
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        if (scaleType != null) view.setScaleType(scaleType);
        Runnable load = new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                if (CURRENT.get(view) != RequestBuilder.this) return;
                CURRENT.remove(view);
                Drawable result;
                try {
                    result = decode();
                } catch (Exception | OutOfMemoryError e) {
                    result = null;
                }
                if (result == null) {
                    if (listener != null) listener.onLoadFailed();
                    return;
                }
                if (fade != null) {
                    Drawable previous = view.getDrawable();
                    TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous != null ? previous : new ColorDrawable(0), result});
                    transition.setCrossFadeEnabled(fade.crossFade);
                    view.setImageDrawable(transition);
                    transition.startTransition(fade.duration);
                } else {
                    view.setImageDrawable(result);
                }
                if (listener != null) listener.onResourceReady((T) result);
            }
        };
        Handler main = new Handler(Looper.getMainLooper());
        // Loads run one by one on the main looper; HIGH ones go first.
        if (priority == Priority.HIGH) main.postAtFrontOfQueue(load);
        else main.post(load);
    }

    Drawable decode() throws Exception {
        if (model instanceof Integer) return context.getDrawable((Integer) model);
        Bitmap bitmap = model instanceof Bitmap ? (Bitmap) model : decodeUri(toUri(model));
        if (bitmap == null) return null;
        // Without override the bitmap keeps its full decoded size here, whereas Glide downsamples
        // to the ImageView's measured size. For example, a 4000x3000 bitmap given override(400,
        // 400) gets s = min(0.1, 0.133) = 0.1 and becomes 400x300.
        if (width > 0 && height > 0) {
            float s = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)), Math.max(1, Math.round(bitmap.getHeight() * s)), true);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    static Uri toUri(Object model) {
        if (model instanceof Uri) return (Uri) model;
        if (model instanceof File) return Uri.fromFile((File) model);
        if (!(model instanceof String) || ((String) model).isEmpty()) return null;
        Uri uri = Uri.parse((String) model);
        return uri.getScheme() == null ? Uri.fromFile(new File((String) model)) : uri;
    }

    Bitmap decodeUri(Uri uri) throws Exception {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return BitmapFactory.decodeFile(uri.getPath());
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return null;
    }
}
