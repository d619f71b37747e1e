// Stand-in for DataTransport's LogEventDropped record; only the reason used by the app is listed.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason { INVALID_PAYLOD }
}
