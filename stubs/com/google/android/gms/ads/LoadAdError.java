// Stand-in for the Mobile Ads load error (LoadAdError).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
