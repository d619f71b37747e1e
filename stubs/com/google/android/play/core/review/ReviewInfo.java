// Stands in for Play Core's ReviewInfo: a() the confirmation intent, b() whether no screen is needed.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent intent;
    private final boolean noScreen;

    public ReviewInfo(PendingIntent intent, boolean noScreen) {
        this.intent = intent;
        this.noScreen = noScreen;
    }

    public PendingIntent a() {
        return intent;
    }

    public boolean b() {
        return noScreen;
    }
}
