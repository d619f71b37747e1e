// Stand-in for the Mobile Ads internal mediation adapter creator.
package com.google.android.gms.internal.ads;

public final class ut {
}
