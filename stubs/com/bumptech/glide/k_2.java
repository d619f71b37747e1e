// Stand-in for Glide's Priority under its shortened name.
package com.bumptech.glide;

public final class k_2 {
    public static final Priority HIGH = Priority.HIGH;
    public static final Priority LOW = Priority.LOW;
}
