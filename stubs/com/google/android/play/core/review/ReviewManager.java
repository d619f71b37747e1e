// Stands in for Play Core's ReviewManager: only its main-thread handler is used.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
