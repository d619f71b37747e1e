// Stands in for DataTransport's uploader: only its event store is used.
package app.transport;

import app.store.EventStore;

public final class EventUploader {
    public final EventStore eventStore;

    public EventUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
