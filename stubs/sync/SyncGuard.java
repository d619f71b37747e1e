// Stands in for DataTransport's SynchronizationGuard (the same as app.sync.SyncGuard).
package sync;

public final class SyncGuard {
    public interface CriticalSection extends app.sync.SyncGuard.Work {
    }
}
