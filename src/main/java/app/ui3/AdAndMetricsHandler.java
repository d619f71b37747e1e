/*
 * Implements four interfaces over one untyped target object, and the method that is called decides
 * how that target is read. getResult gathers data from a metrics source, apply clears dropped log
 * events and stamps the upload time in a given database, and setupBanner either hides the main
 * screen's banner panel or loads its banner ad.
 */
package app.ui3;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.ads.AdsBanner;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import app.util.AppUtils;

import app.ads.AdLoader;
import app.camera.gallery.ReadyCallback;
import app.logging.LogSender;
import app.metrics.MetricsSource;
import app.popup.Dimens;
import app.billing.PurchaseFlags;

/**
 * Each method casts target to a different type (MetricsSource, SQLiteEventStore or MainActivity).
 * The wrong type throws ClassCastException.
 */
public final class AdAndMetricsHandler implements Dimens.Callback, AdLoader.Callback, LogSender.Callback, SQLiteEventStore.Function {

    public final Object target;

    public AdAndMetricsHandler(Object target){
        this.target = target;
    }

    @Override
    public final Object getResult() {
        return ((MetricsSource) target).collect();
    }

    @Override
    public final Object apply(Object tag) {
        SQLiteEventStore store = (SQLiteEventStore) target;
        // The argument must be the SQLiteDatabase to act on; both statements run on it, and the
        // method always returns null.
        SQLiteDatabase database = (SQLiteDatabase) tag;
        // Dropped-event rows are cleared before the upload time is stamped from the store's wall
        // clock.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime()).execute();
        return null;
    }


    public final void setupBanner() {
        Activity activity = (MainActivity) this.target;
        int i = MainActivity.requestCode;
        // When ads are removed, the whole banner panel is hidden and nothing is loaded.
        if (PurchaseFlags.adsRemoved) {
            activity.getClass();
            AppUtils.changeVisibility(activity, R.id.bannerPanel, View.GONE);
            return;
        }

        AdsBanner adView = activity.findViewById(R.id.bannerView);
        // A layout without bannerView skips loading; otherwise the ready listener is attached
        // before load() starts.
        if (adView != null) {
            adView.setReadyListener(new ReadyCallback());
            adView.load();
        }

    }
}
