// Stand-in for Glide's DrawableCrossFadeFactory(durationMillis, crossFadeEnabled).
package com.bumptech.glide.request.transition;

/**
 * Only stores the two values; unlike Glide's factory, it builds no cross-fade transition.
 */
public class DrawableCrossFadeFactory {
    public final int duration;
    public final boolean crossFade;

    public DrawableCrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
}
