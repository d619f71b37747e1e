// Stand-in for Google Play services' argument checks (Preconditions).
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static void checkMainThread(String errorMessage) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(errorMessage);
    }
}
