// Stand-in for the consent SDK's request parameters (ConsentRequestParameters) and its Builder; the
// builder's field a = tag for under age of consent.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public boolean a;
    }
}
