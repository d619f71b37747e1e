/*
 * Reacts to the banner ad's load result on the result screen. On success it shows the banner panel
 * and hides the status label. On failure it shows a failure message, hides the recommendation
 * header, and one second later posts a HideAdTask to the UI thread to remove the label and banner.
 * Closing the ad does nothing.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.dormeza.policesuitcamera.R;
import app.util.AppUtils;
import com.main.ResuitData_Activty;

import java.util.Timer;
import java.util.TimerTask;

public final class AdsLoadCallback implements AdsBanner.AdsListener {

    /**
     * HideAdTask reads this activity to skip hiding the views once the result screen is finishing.
     */
    public final ResuitData_Activty resultActivity;
    public final Activity activity;
    public final TextView label;
    public final AdsBanner banner;

    public AdsLoadCallback(ResuitData_Activty resultActivity, Activity activity, TextView label, AdsBanner banner) {
        this.resultActivity = resultActivity;
        this.activity = activity;
        this.label = label;
        this.banner = banner;
    }

    @Override
    public final void onAdsFailed() {
        label.setText("Fail to load Ads");
        AppUtils.setVisibility(activity.findViewById(R.id.tvwRecomandforyou), View.GONE);
        final Timer timer = new Timer(false);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // hide banner panel after 1 s
                activity.runOnUiThread(new HideAdTask(AdsLoadCallback.this, label, banner));
                // Cancelling after the task has been posted stops the timer from accepting further
                // tasks; the hide itself still runs on the UI thread.
                timer.cancel();
            }
        };
        // A non-daemon Timer with a single 1000 ms delay; its thread ends after the task.
        timer.schedule(task, 1000L);
    }

    @Override
    public final void onAdsClosed() {
    }

    @Override
    public final void onAdsLoaded() {
        AppUtils.changeVisibility(activity, R.id.bannerPanel, View.VISIBLE);
        AppUtils.setVisibility(label, View.GONE);
    }
}
