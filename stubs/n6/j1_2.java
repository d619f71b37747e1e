// Stand-in for the consent SDK's internal update runner: c runs update tasks on the main thread.
package n6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j1_2 {
    public final Executor c = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    /** Set when an update told the consent status (no consent form is required here). */
    public boolean statusKnown;
}
