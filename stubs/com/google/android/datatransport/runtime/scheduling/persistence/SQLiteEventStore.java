// Stand-in for DataTransport's SQLiteEventStore, kept in memory: dropped-event counts and the events of
// each transport context; its clock, its function type and its metadata pair.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding();

    public Clock wallClock;
    /** Counts of dropped events, keyed by log source and reason. */
    public final Map<String, Long> droppedCounts = new HashMap<>();
    public final Map<TransportContext, List<Object>> events = new HashMap<>();

    public interface Function<T, U> {
        U apply(T input);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    @Override
    public synchronized void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        // Keeps the count in a map under the key logSource/reason, so drops of 2 and then 3 for
        // one source and reason give 5. Nothing is written to a database, unlike the SQLite-backed
        // store.
        droppedCounts.merge(logSource + "/" + reason, eventsDroppedCount, new BiFunction<Long, Long, Long>() {
            @Override
            public Long apply(Long a, Long b) {
                return a + b;
            }
        });
    }

    @Override
    public synchronized Iterable<Object> loadBatch(TransportContext transportContext) {
        List<Object> stored = events.get(transportContext);
        return stored == null ? new ArrayList<>() : new ArrayList<>(stored);
    }
}
