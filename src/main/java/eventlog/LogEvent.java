package eventlog;

/**
 * One logged event: times, code, source extension and the network it was logged on.
 */
public abstract class LogEvent {
    public abstract Integer getEventCode();

    public abstract long getEventTimeMs();

    public abstract long getEventUptimeMs();

    public abstract long getTimezoneOffsetSeconds();

    public abstract byte[] getSourceExtension();

    public abstract String getSourceExtensionJsonProto3();

    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    public abstract static class Builder {
    }
}
