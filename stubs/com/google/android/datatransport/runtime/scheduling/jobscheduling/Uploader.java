// Stand-in for DataTransport's Uploader: only its event store and client-metrics store are used.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class Uploader {
    public EventStore eventStore;
    public ClientHealthMetricsStore clientHealthMetricsStore;
}
