// Stands in for Play Core's ReviewInfo: a() the confirmation intent, b() whether no screen is needed.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private PendingIntent intent;
    private boolean noScreen;

    public PendingIntent a() {
        return intent;
    }

    public boolean b() {
        return noScreen;
    }
}
