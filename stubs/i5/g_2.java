// Stand-in for a Mobile Ads internal, the ad manager creator: d() creates the manager for the unit.
package i5;

import android.content.Context;

import com.google.android.gms.internal.ads.ut;

public final class g_2 {
    public g_2(n_2 api, Context context, b4_2 size, String id, ut adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
