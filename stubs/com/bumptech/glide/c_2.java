// Stand-in for Glide's shortened entry point: e(context) is Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public class c_2 {
    public static p_2 e(Context context) {
        return new p_2(context);
    }
}
