package app.callback;

/**
 * Told when cropping fails.
 */
public interface ErrorCallback {
    void onError(Throwable e);
}
