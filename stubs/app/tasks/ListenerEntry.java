// Stands in for Play Core's queued completion listener.
package app.tasks;

import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.sy0;

public class ListenerEntry implements fh1.Entry {
    public final TaskExecutor executor;
    public final OnCompleteListener listener;

    public ListenerEntry(TaskExecutor executor, OnCompleteListener listener) {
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
