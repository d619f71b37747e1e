// Stand-in for the Mobile Ads app-open ad (AppOpenAd). Loads fill while fill is true (a test may
// change it); show(activity) shows the ad as a plain full-screen dialog whose dismissal ends it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public static boolean fill = true;
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad can't be shown without an activity."));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView label = new TextView(activity);
        label.setText("Ad");
        dialog.setContentView(label);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }

    /** Told of the loaded app-open ad or the load error. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
