/*
 * Shows or hides the exit dialog's bannerView according to the banner's load result; closing the
 * banner changes nothing.
 */
package app.dialog;

import android.view.View;

import com.ads.AdsBanner;
import com.dormeza.policesuitcamera.R;

/** Exit dialog banner: shown once it has loaded, hidden when it fails. */
public final class BannerReadyListener implements AdsBanner.AdsListener {

    public final ExitDialog dialog;

    public BannerReadyListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdsFailed() {
        // The view is looked up on each call, so the dialog's content must already be set, or
        // findViewById returns null and this throws.
        dialog.findViewById(R.id.bannerView).setVisibility(View.GONE);
    }

    @Override
    public void onAdsClosed() {
    }

    @Override
    public void onAdsLoaded() {
        dialog.findViewById(R.id.bannerView).setVisibility(View.VISIBLE);
    }
}
