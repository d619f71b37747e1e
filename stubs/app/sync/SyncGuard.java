// Stands in for DataTransport's SynchronizationGuard: its unit of work.
package app.sync;

public final class SyncGuard {
    public interface Work {
        Object execute();
    }
}
