// Stand-in for a Mobile Ads internal: the app-open ad's background load task.
package d5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.ut;
import i5.a4_2;
import i5.b4_2;
import i5.g_2;
import i5.k0_2;
import i5.p_2;

/**
 * Builds an ad manager for the unit, attaches a load listener wrapping the callback, then loads; a
 * RemoteException is only logged.
 */
public final class b_2 implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final AppOpenAd.AppOpenAdLoadCallback callback;
    private final String id;

    public b_2(int format, Context context, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback, String id) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            k0_2 manager = (k0_2) new g_2(p_2.f.b, context, b4_2.b(), id, new ut()).d(context, false);
            manager.A4(new fg(callback, id));
            manager.w1(a4_2.a(context, request.a));
        } catch (RemoteException e) {
            a30.i("#007 Could not call remote method.", e);
        }
    }
}
