// Stand-in for the Mobile Ads mediation adapter creator (R8 name ut).
package com.google.android.gms.internal.ads;

public final class ut {
}
