// Stands in for Play Core's ReviewManager: the review flow completes without showing anything.
package app.review;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.sy0;
import com.google.android.play.core.review.ReviewInfo;

import app.tasks.TaskSource;

public final class ReviewFlowManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** A task already completed with a ReviewInfo that needs no screen. */
    public sy0 requestReviewFlow() {
        TaskSource source = new TaskSource();
        source.setResult(new ReviewInfo(null, true));
        return source.task;
    }
}
