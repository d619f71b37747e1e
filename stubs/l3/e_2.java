// Stand-in for Glide's DrawableTransitionOptions: b() = withCrossFade(), c(factory) = with(factory).
package l3;

public class e_2 {
    public final com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory;

    e_2(com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory) {
        this.factory = factory;
    }

    public static e_2 b() {
        return new e_2(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory(300, false));
    }

    public static e_2 c(com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory) {
        return new e_2(factory);
    }
}
