package eventlog;

/**
 * The client type and, for Android clients, their details.
 */
public abstract class ClientInfoHolder {
    public abstract Object getClientType();

    public abstract ClientInfo getAndroidClientInfo();
}
