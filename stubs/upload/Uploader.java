// Stands in for DataTransport's uploader (the same role as app.transport.EventUploader): its event store.
package upload;

import app.store.EventStore;

public final class Uploader {
    public EventStore store;
}
