// Stand-in for the Mobile Ads app-open load listener wrapper (R8 name fg).
package com.google.android.gms.internal.ads;

import d5.a_2;

public final class fg {
    public final a_2.a_3 callback;

    public fg(a_2.a_3 callback, String id) {
        this.callback = callback;
    }
}
