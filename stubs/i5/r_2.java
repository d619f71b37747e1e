// Stand-in for a Mobile Ads internal, the flag registry: d.c.a(flag) reads a flag, false unless set.
package i5;

import java.util.HashMap;
import java.util.Map;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public final Map<Object, Object> values = new HashMap<>();

        public Object a(Object flag) {
            Object value = values.get(flag);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
