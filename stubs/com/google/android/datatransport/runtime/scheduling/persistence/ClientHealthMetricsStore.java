// Stand-in for DataTransport's ClientHealthMetricsStore: records dropped events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Unlike the library's store, which also offers loadClientMetrics and resetClientMetrics, this one
 * declares only recordLogEventDropped.
 */
public interface ClientHealthMetricsStore {
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);
}
