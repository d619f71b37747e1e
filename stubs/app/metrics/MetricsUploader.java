// Stands in for DataTransport's metrics uploader: its clock and its store function (EventStore.Function).
package app.metrics;

public final class MetricsUploader {
    public Clock clock;

    public interface Clock {
        long getTime();
    }

    public interface Callback extends app.store.EventStore.Function {
    }
}
