package storage;

public interface CursorSource {
    /**
     * Told when a request on the billing client has finished.
     */
    interface Callback {
        void release();
    }
}
