// Stand-in for Glide's Priority.
package com.bumptech.glide;

public enum Priority {
    HIGH, NORMAL, LOW
}
