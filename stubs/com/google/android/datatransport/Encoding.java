// Stand-in for DataTransport's Encoding: a payload encoding.
package com.google.android.datatransport;

public final class Encoding {
}
