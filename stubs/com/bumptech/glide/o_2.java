// Stand-in for Glide's RequestBuilder under its shortened name; every request is one of these.
package com.bumptech.glide;

import android.content.Context;

public class o_2<T> extends RequestBuilder<T> {
    o_2(Context context, Object model) {
        super(context, model);
    }
}
