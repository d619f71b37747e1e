// Stand-in for the Mobile Ads internal flag set: x9 is the background-loading flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ok {
    public static final Object x9 = "x9";

    /** Loads the flags; the stand-in has no flag server and keeps the values set in i5.r_2. */
    public static void a(Context context) {
    }
}
