// Stands in for DataTransport's dropped-event record; only the reason used by the app is listed.
package app.events;

public final class DroppedEvent {
    public enum Reason { INVALID_PAYLOD }
}
