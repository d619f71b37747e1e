// Stands in for DataTransport's log sender: its result-supplier type.
package app.logging;

public final class LogSender {
    public interface Callback {
        Object getResult();
    }
}
