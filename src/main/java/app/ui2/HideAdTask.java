/*
 * Runs on the UI thread once AdsLoadCallback's one-second failure timer fires.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.ads.AdsBanner;
import app.util.AppUtils;
import com.main.ResuitData_Activty;

// Hides the label and the banner after a failed ad load, unless the activity is finishing.
public final class HideAdTask implements Runnable {
    public final AdsLoadCallback callback;
    public final TextView label;
    public final AdsBanner banner;

    public HideAdTask(AdsLoadCallback callback, TextView label, AdsBanner banner) {
        this.callback = callback;
        this.label = label;
        this.banner = banner;
    }

    @Override
    public final void run() {
        ResuitData_Activty host = callback.resultActivity;
        // The check uses the result activity kept in the callback, so nothing is touched once that
        // screen is closing.
        if (host.isFinishing() == false) {
            AppUtils.setVisibility(label, View.GONE);
            AppUtils.changeVisibility(banner, View.GONE);
            // The banner is destroyed only after it has been hidden.
            banner.destroy();
        }
    }
}
