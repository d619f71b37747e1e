// Stands in for Play Core's queued failure listener: runs only when the task failed.
package app.tasks;

import com.google.android.gms.internal.ads.sy0;
import com.google.android.play.core.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class FailureListenerEntry extends ListenerEntry {
    public final OnFailureListener failureListener;

    public FailureListenerEntry(Executor executor, OnFailureListener failureListener) {
        super(executor, null);
        this.failureListener = failureListener;
    }

    @Override
    public void a(sy0 task) {
        Exception failure = task.error;
        if (failure != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    failureListener.onFailure(failure);
                }
            });
        }
    }
}
