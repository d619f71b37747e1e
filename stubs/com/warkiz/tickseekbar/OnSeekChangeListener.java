// Stand-in for TickSeekBar's OnSeekChangeListener; the app's listener takes none of its callbacks.
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {
}
