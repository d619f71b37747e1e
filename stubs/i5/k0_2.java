// Stand-in for the Mobile Ads ad manager (R8 name i5.k0_2): A4 sets the load listener, w1 loads
// (no network: the result, an ad while d5.a_2.fill is true, arrives on the main thread).
package i5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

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
                if (d5.a_2.fill) l.callback.f(new d5.a_2());
                else l.callback.e(new b5.j_2("No fill."));
            }
        });
    }
}
