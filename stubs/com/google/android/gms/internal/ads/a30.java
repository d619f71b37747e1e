// Stand-in for the Mobile Ads internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class a30 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
