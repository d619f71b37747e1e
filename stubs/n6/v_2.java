// Stand-in for the consent SDK's internal entry: a(context) gives it, b() the consent information.
package n6;

import android.content.Context;

public final class v_2 {
    private static final v_2 INSTANCE = new v_2();
    private final e1_2 info = new e1_2();

    public static v_2 a(Context context) {
        return INSTANCE;
    }

    public e1_2 b() {
        return info;
    }
}
