// Stand-in for Glide's DrawableTransitionOptions: withCrossFade() (300 ms, no cross-fade of the
// old picture) and with(factory).
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class DrawableTransitionOptions {
    public final DrawableCrossFadeFactory factory;

    DrawableTransitionOptions(DrawableCrossFadeFactory factory) {
        this.factory = factory;
    }

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions(new DrawableCrossFadeFactory(300, false));
    }

    public static DrawableTransitionOptions with(DrawableCrossFadeFactory factory) {
        return new DrawableTransitionOptions(factory);
    }
}
