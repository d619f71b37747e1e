package app.camera.gallery;

import app.popup.AdHolder;
import sync.SyncGuard;
import transport.TransportKey;
import upload.Uploader;

public final class LoadResultCallable implements AdHolder.Listener, SyncGuard.CriticalSection {
    public final Object request;
    public final Object session;

    /**
     * Requires session to be an Uploader and request to be a TransportKey; any other types throw
     * ClassCastException here.
     */
    @Override
    public final Object execute() {
        Uploader session = (Uploader) this.session;
        TransportKey request = (TransportKey) this.request;
        return session.store.lookup(request);
    }

    public LoadResultCallable(Object obj, Object obj2) {
        this.session = obj;
        this.request = obj2;
    }
}
