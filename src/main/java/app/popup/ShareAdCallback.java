package app.popup;

import android.content.Intent;
import android.net.Uri;

import com.main.ResuitData_Activty;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.camera.gallery.CameraActivity;
import app.camera.gallery.LoadResultCallable;
import app.config.AppConfig;

/**
 * Content callback attached to each loaded ad. It reaches the pending listener through the
 * loader's shared AdHolder.
 */
public final class ShareAdCallback extends FullScreenContentCallback {

    public final AdLoadCallback host;

    public ShareAdCallback(AdLoadCallback host) {
        this.host = host;
    }

    // Opens the result screen for the first saved file, if a listener is waiting
    @Override
    public void onAdDismissedFullScreenContent() {
        AdHolder.Listener sessionListener = this.host.holder.listener;
                        if (sessionListener != null) {
                            // The listener must be a LoadResultCallable whose session is a
                            // CameraActivity and whose request is a non-empty Uri array. Only the
                            // first path is sent.
                            CameraActivity session = (CameraActivity) ((LoadResultCallable) sessionListener).session;
                            Uri[] uris = (Uri[]) ((LoadResultCallable) sessionListener).request;
                            String filePath = uris[0].getPath();
                            Intent intent = new Intent(session, ResuitData_Activty.class);
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("frame", new String[]{filePath});
                            session.startActivity(intent);
                        }
                        // Cleared whether or not a listener was waiting.
                        AppConfig.adShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The holder drops its reference to the ad here, and adShowing stays true until
        // onAdDismissedFullScreenContent clears it.
        host.holder.ad = null;
                AppConfig.adShowing = true;
    }
}
