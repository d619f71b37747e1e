// Stand-in for the Mobile Ads request (R8 name b5.e_2) and its builder.
package b5;

import i5.k2_2;

public final class e_2 {
    public final k2_2 a;

    public e_2(a_2 builder) {
        a = new k2_2();
    }

    public static final class a_2 {
    }
}
