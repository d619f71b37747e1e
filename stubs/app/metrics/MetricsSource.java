// Stands in for DataTransport's client-metrics store: collects the metrics.
package app.metrics;

public interface MetricsSource {
    Object collect();
}
