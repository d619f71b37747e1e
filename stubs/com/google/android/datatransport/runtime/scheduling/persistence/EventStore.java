// Stand-in for DataTransport's EventStore: loads the stored events of a transport context.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<Object> loadBatch(TransportContext transportContext);
}
