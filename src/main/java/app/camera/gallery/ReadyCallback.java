package app.camera.gallery;

import android.util.Log;

import com.ads.AdsBanner;

/** Main screen banner listener: the banner panel stays as laid out, the result is only logged. */
public final class ReadyCallback implements AdsBanner.AdsListener {

    @Override
    public void onAdsFailed() {
        Log.d("AdsBanner", "failed");
    }

    @Override
    public void onAdsClosed() {
        Log.d("AdsBanner", "closed");
    }

    @Override
    public void onAdsLoaded() {
        Log.d("AdsBanner", "loaded");
    }
}
