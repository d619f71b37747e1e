// Stands in for Play Core's TaskCompletionSource.
package app.tasks;

import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.sy0;

public final class TaskSource {
    public final sy0 task = new sy0();

    /** Completes the task with result unless it is already complete, then runs its listeners. */
    public void setResult(Object result) {
        synchronized (task.i) {
            if (task.h) {
                return;
            }
            task.h = true;
            task.k = result;
        }
        ((fh1) task.j).b(task);
    }
}
