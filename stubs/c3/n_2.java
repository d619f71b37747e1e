// Stand-in for Glide's DiskCacheStrategy: a = NONE (the stand-in keeps no disk cache at all).
package c3;

public class n_2 {
    public static final n_2 a = new n_2();
}
