// Stands in for DataTransport's event store, kept in memory: dropped-event counts and events by transport.
package app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import app.encoding.PayloadEncoding;
import app.events.DroppedEvent;
import transport.TransportKey;

public final class EventStore {
    public static final PayloadEncoding defaultEncoding = new PayloadEncoding();

    /** Counts of dropped events, keyed by log source and reason. */
    public final Map<String, Long> droppedCounts = new HashMap<>();
    public final Map<TransportKey, List<Object>> events = new HashMap<>();

    public interface Function {
        Object apply(Object value);
    }

    public synchronized void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
        droppedCounts.merge(logSource + "/" + reason, count, new BiFunction<Long, Long, Long>() {
            @Override
            public Long apply(Long a, Long b) {
                return a + b;
            }
        });
    }

    /** The events stored for key. */
    public synchronized Object lookup(TransportKey key) {
        List<Object> stored = events.get(key);
        return stored == null ? new ArrayList<>() : new ArrayList<>(stored);
    }
}
