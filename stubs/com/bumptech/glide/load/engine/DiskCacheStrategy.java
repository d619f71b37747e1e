// Stand-in for Glide's DiskCacheStrategy: only NONE (the stand-in keeps no disk cache at all).
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
