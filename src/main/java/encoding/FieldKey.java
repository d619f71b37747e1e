/*
 * Wraps a field name behind a static factory. Equality is not overridden and each named() call
 * returns a new object, so two keys with the same name are different objects.
 */
package encoding;

/**
 * The name of an encoded field.
 */
public final class FieldKey {
    private final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey named(String name) {
        return new FieldKey(name);
    }

    public String getName() {
        return name;
    }
}
