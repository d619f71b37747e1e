// Stand-in for Glide's DrawableTransitionOptions: b() = withCrossFade(), c(factory) = with(factory).
package l3;

public class e_2 {
    public final t3.a_2 factory;

    e_2(t3.a_2 factory) {
        this.factory = factory;
    }

    public static e_2 b() {
        return new e_2(new t3.a_2(300, false));
    }

    public static e_2 c(t3.a_2 factory) {
        return new e_2(factory);
    }
}
