// Stand-in for a Mobile Ads internal: builds the request parcel.
package i5;

import android.content.Context;

public final class a4_2 {
    public static Object a(Context context, k2_2 request) {
        return request;
    }
}
