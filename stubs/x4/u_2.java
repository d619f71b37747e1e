// Stand-in for the obfuscated DataTransport SQLite event store: its cursor function type and its metadata pair.
package x4;

public class u_2 {
    public interface a_2 {
        Object apply(Object value);
    }

    public static class b_2 {
        public b_2(String key, String value) {
        }
    }
}
