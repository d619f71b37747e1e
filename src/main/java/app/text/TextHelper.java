package app.text;

public final class TextHelper {
    /** Appends first then second to builder and returns the whole text. */
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
