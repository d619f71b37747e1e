// Stands in for Play Core's queued completion listener.
package app.tasks;

import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.sy0;
import com.google.android.play.core.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public class ListenerEntry implements fh1.Entry {
    public final Executor executor;
    public final OnCompleteListener listener;

    public ListenerEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Called once the task is complete. */
    @Override
    public void a(sy0 task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
