// Stand-in for Google Mobile Ads' entry point: a(context, listener) initializes the SDK (nothing to
// start here) and reports completion on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public interface InitListener {
        void onInitializationComplete();
    }

    public static void a(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete();
            }
        });
    }
}
