// Stands in for DataTransport's Encoding: the name of a payload encoding.
package app.encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
