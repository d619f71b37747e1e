package eventlog;

import java.util.List;

/**
 * A batch of log requests sent together.
 */
public abstract class LogRequest {
    public abstract List<?> getLogRequests();
}
