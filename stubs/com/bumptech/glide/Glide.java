// Stand-in for Glide's entry point (com.bumptech.glide.Glide): with(context) starts a request.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
