// Stand-in for AndroidX MultiDex: d(context) = install. Since API 21 the platform loads all the
// app's dex files, so there is nothing left to install.
package c1;

import android.content.Context;

public final class a_2 {
    public static void d(Context context) {
    }
}
