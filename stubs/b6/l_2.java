// Stand-in for Google Play services' argument checks (R8 name b6.l_2).
package b6;

import android.os.Looper;

public final class l_2 {
    public static void e(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }

    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
