package eventlog;

/**
 * The network type and mobile subtype an event was logged on.
 */
public abstract class NetworkConnectionInfo {
    public abstract Object getNetworkType();

    public abstract Object getMobileSubtype();
}
