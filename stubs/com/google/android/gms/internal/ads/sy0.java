// Stand-in for the task the review flow returns, a Play Core Task: i lock, h complete, k result,
// j listener queue; g() hands the completed task to the queued listeners.
package com.google.android.gms.internal.ads;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import app.tasks.ListenerEntry;

public final class sy0 extends Task<Object> {
    public final Object i = new Object();
    public boolean h;
    public Object k;
    public Exception error;
    public final Object j = new fh1();

    @Override
    public boolean isSuccessful() {
        synchronized (i) {
            return h && error == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (i) {
            return k;
        }
    }

    @Override
    public sy0 addOnCompleteListener(OnCompleteListener<Object> listener) {
        ((fh1) j).a(new ListenerEntry(TaskExecutors.MAIN_THREAD, listener));
        g();
        return this;
    }

    public void g() {
        synchronized (i) {
            if (!h) return;
        }
        ((fh1) j).b(this);
    }
}
