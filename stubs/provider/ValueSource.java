// R8 residue of a library value-provider interface; nothing calls it.
package provider;

public final class ValueSource {
    public interface Callback {
        Object value();
    }
}
