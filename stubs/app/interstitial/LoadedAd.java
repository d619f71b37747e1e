// Stand-in for the Mobile Ads interstitial ad: load() delivers an ad on the main thread while fill is
// true (a test may change it); show() shows it like the app-open ad, reporting to the content callback.
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public final class LoadedAd {
    public static boolean fill = true;
    private c_2 contentCallback;

    public static void load(Context context, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) callback.onAdLoaded(new LoadedAd());
                else callback.onAdLoadFailed(new b5.j_2("No fill."));
            }
        });
    }

    public void setContentCallback(c_2 callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        d5.a_2 screen = new d5.a_2();
        screen.c(contentCallback);
        screen.d(activity);
    }
}
