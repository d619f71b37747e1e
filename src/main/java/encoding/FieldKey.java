package encoding;

/**
 * The name of an encoded field; keys with the same name are equal.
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

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FieldKey && ((FieldKey) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "FieldKey{name=" + name + "}";
    }
}
