package app.camera.gallery;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.popup.AdHolder;

public final class LoadResultCallable implements AdHolder.Listener, SynchronizationGuard.CriticalSection {
    public final Object request;
    public final Object session;

    /**
     * Requires session to be an Uploader and request to be a TransportContext; any other types throw
     * ClassCastException here.
     */
    @Override
    public final Object execute() {
        Uploader session = (Uploader) this.session;
        TransportContext request = (TransportContext) this.request;
        return session.eventStore.loadBatch(request);
    }

    public LoadResultCallable(Object obj, Object obj2) {
        this.session = obj;
        this.request = obj2;
    }
}
