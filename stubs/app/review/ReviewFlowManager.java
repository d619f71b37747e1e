// Stands in for Play Core's ReviewManager: only its main-thread handler is used.
package app.review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewFlowManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
