// Stand-in for lifecycle-process's ProcessLifecycleOwner (that artifact is not served; lifecycle-common
// is): the process is CREATED while the application runs and STARTED while an activity is started;
// observers (@OnLifecycleEvent methods, dispatched by lifecycle-common) hear each move.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private Application application;
    private Registry registry = new Registry();

    public static LifecycleOwner get() {
        Application app = ActivityThread.currentApplication();
        if (app != null && app != INSTANCE.application) INSTANCE.attach(app);
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private synchronized void attach(Application app) {
        application = app;
        final Registry r = registry = new Registry();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // After every onActivityStarted callback, as the real owner does.
            @Override public void onActivityPostStarted(Activity a) { if (r.started++ == 0) r.move(Lifecycle.Event.ON_START); }
            // The last stop moves to ON_STOP at once here, whereas the real owner waits about 700
            // ms before pausing and stopping, so a configuration change does not stop the process.
            @Override public void onActivityStopped(Activity a) { if (r.started > 0 && --r.started == 0) r.move(Lifecycle.Event.ON_STOP); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            // Resume and pause are ignored, so the state never reaches RESUMED, unlike the real
            // owner, which dispatches ON_RESUME and ON_PAUSE.
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        r.move(Lifecycle.Event.ON_CREATE);
    }

    private final class Registry extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;
        int started;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, target);
            if (state.isAtLeast(State.CREATED)) target.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            if (state.isAtLeast(State.STARTED)) target.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void move(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver target : new ArrayList<>(observers.values())) {
                target.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
