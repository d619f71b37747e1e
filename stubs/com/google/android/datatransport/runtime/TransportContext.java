// Stand-in for DataTransport's TransportContext, the key events are stored under.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
