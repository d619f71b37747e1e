// Stand-in for the Mobile Ads request parcel builder (R8 name i5.a4_2).
package i5;

import android.content.Context;

public final class a4_2 {
    public static Object a(Context context, k2_2 request) {
        return request;
    }
}
