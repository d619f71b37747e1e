/*
 * Runnable that creates an AdManager, then initializes AdManager with the MainActivity reached as
 * host.owner.activity, holding this task's own monitor throughout.
 */
package com.dormeza.main;

import app.ads.AdManager;

import com.dormeza.main.MainActivity.StickerClickListener.StickerPopupCallback;

public final class StartupTask implements Runnable {

    @Override
    public final void run() {
        synchronized (this) {
            new AdManager();
            AdManager.initialize(host.owner.activity);
        }
    }

    public final StickerPopupCallback host;

    public StartupTask(StickerPopupCallback host) {
        this.host = host;
    }

}
