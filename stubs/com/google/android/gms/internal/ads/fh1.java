// Stand-in for the listener queue of the review flow's task: a(entry) queues, b(task) hands the
// completed task to each queued entry once.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class fh1 {
    /** A queued listener. */
    public interface Entry {
        void a(sy0 task);
    }

    private final ArrayDeque<Object> queue = new ArrayDeque<>();

    public synchronized void a(Object entry) {
        queue.add(entry);
    }

    public void b(sy0 task) {
        Object entry;
        while (true) {
            synchronized (this) {
                entry = queue.poll();
            }
            if (entry == null) return;
            if (entry instanceof Entry) ((Entry) entry).a(task);
        }
    }
}
