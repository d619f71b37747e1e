// Stands in for DataTransport's Encoding: a payload encoding.
package app.encoding;

public final class PayloadEncoding {
}
