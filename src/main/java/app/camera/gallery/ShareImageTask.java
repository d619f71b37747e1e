/*
 * Opens the result screen for a saved picture whose URI sits in slot 0 of uris, or shows the
 * savefail message when that slot is null. Without an ad-free purchase and with a loaded
 * interstitial, it shows the ad instead and leaves opening the screen to the listener it stores on
 * adHolder.
 */
package app.camera.gallery;

import android.content.Intent;
import android.net.Uri;

import com.dormeza.policesuitcamera.R;
import com.main.ResuitData_Activty;

import app.billing.PurchaseFlags;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.popup.AdHolder;
import app.util.ErrorLogger;

public final class ShareImageTask implements Runnable {
    public final CameraActivity activity;
    public final Uri[] uris;

    public ShareImageTask(CameraActivity activity, Uri[] uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraActivity activity;
        activity = this.activity;
        Uri uri = this.uris[0];
        if (uri != null) {
            // Without a purchase, and with both adHolder and its ad present, this returns after
            // showing the ad and skips the direct start below.
            if (!PurchaseFlags.adsRemoved) {
                AdHolder adHolder = activity.adHolder;
                if (adHolder != null) {
                    InterstitialAd adUnit = adHolder.ad;
                    if (adUnit != null) {
                        // Open the result screen once the ad has been shown
                        adHolder.listener = new LoadResultCallable(activity, this.uris);
                        if (adUnit != null) {
                            adUnit.show(adHolder.activity);
                        }
                        return;
                    }
                }
            }
            String uri_path = uri.getPath();
            Intent intent_session = new Intent(activity, ResuitData_Activty.class);
            intent_session.setAction("android.intent.action.SEND");
            // The path goes in as a one-element String array under the key frame, with the SEND
            // action set on an explicit intent.
            intent_session.putExtra("frame", new String[]{uri_path});
            activity.startActivity(intent_session);
            return;
        }
        ErrorLogger.show(0, 3, activity.getBaseContext(), activity.getString(R.string.savefail));
    }
}
