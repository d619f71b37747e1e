// Stand-in for DataTransport's SynchronizationGuard: its unit of work.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
