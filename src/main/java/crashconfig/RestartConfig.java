package crashconfig;

import java.io.Serializable;

/**
 * What the crash screen offers: the activity its restart button starts.
 */
public final class RestartConfig implements Serializable {
    public final Class<?> restartActivityClass;

    public RestartConfig(Class<?> restartActivityClass) {
        this.restartActivityClass = restartActivityClass;
    }
}
