// Stand-in for the Mobile Ads request (AdRequest) and its Builder; a is the request's data.
package com.google.android.gms.ads;

import i5.k2_2;

public class AdRequest {
    public final k2_2 a;

    public AdRequest(Builder builder) {
        a = new k2_2();
    }

    public static class Builder {
    }
}
