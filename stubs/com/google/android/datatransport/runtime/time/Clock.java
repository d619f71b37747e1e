// Stand-in for DataTransport's Clock.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
