// Stands in for Play Billing's internal log helper.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p_2 {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }
}
