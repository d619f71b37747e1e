// Stands in for DataTransport's uploader: only its event store is used.
package app.transport;

import app.store.EventStore;

public final class EventUploader {
    public EventStore eventStore;
}
