// Stand-in for a Mobile Ads internal flag: d.d() reads its value, false unless set.
package com.google.android.gms.internal.ads;

public final class yl {
    public static final yl d = new yl();
    public Object value = Boolean.FALSE;

    public Object d() {
        return value;
    }
}
