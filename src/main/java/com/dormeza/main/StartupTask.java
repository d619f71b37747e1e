package com.dormeza.main;

import ads.AdManager;

public final class StartupTask implements Runnable {

    @Override
    public final void run() {
        // Locks on this task instance, so concurrent runs of the same instance execute one at a
        // time.
        synchronized (this) {
            new AdManager();
            AdManager.initialize(host.parent.activity);
        }
    }

    public final StartupHost host;

    public StartupTask(StartupHost host) {
        this.host = host;
    }

}
