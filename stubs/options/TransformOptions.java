// Stand-in for Glide's DrawableTransitionOptions.with(factory) under the name the app uses.
package options;

public final class TransformOptions {
    public static l3.e_2 of(com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory) {
        return l3.e_2.c(factory);
    }
}
