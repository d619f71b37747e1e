// Stand-in for Glide's RequestManager under its shortened name: r(String), p(Uri), q(Object) = load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class p_2 extends RequestManager {
    p_2(Context context) {
        super(context);
    }

    public o_2<Drawable> r(String url) {
        return new o_2<>(context, url);
    }

    public o_2<Drawable> p(Uri uri) {
        return new o_2<>(context, uri);
    }

    public o_2<Drawable> q(Object model) {
        return new o_2<>(context, model);
    }
}
