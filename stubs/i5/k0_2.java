// Stand-in for a Mobile Ads internal, the ad manager: A4 sets the load listener, w1 loads (no network:
// the result, an ad while AppOpenAd.fill is true, arrives on the main thread).
package i5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.fg;

public final class k0_2 {
    private fg listener;

    public void A4(fg listener) throws RemoteException {
        this.listener = listener;
    }

    public void w1(Object request) throws RemoteException {
        final fg l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AppOpenAd.fill) l.callback.onAdLoaded(new AppOpenAd());
                else l.callback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
