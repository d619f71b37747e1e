// Stands in for DataTransport's TransportContext, the key events are stored under.
package transport;

public final class TransportKey {
}
