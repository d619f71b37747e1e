// Stand-in for Glide's DiskCacheStrategy under the name the app uses (= c3.n_2).
package cache;

public final class CacheStrategy {
    public static final c3.n_2 NONE = c3.n_2.a;
}
