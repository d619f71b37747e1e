// Stand-in for Glide's RequestManager: load(model) makes a request for a resource id, path,
// file:// or content:// URL, Uri, File or Bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, model);
    }
}
