// Stand-in for Glide's RequestListener as the app implements it: onLoadFailed() when the load
// fails, onResourceReady(resource) once the picture is set on the view.
package com.bumptech.glide.request;

public interface RequestListener<R> {
    void onLoadFailed();

    void onResourceReady(R resource);
}
