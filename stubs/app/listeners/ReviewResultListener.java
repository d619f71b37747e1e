// Stands in for the listener told when the review flow has ended; the flow reports nothing to act on.
package app.listeners;

import com.google.android.gms.internal.ads.sy0;

import app.tasks.OnCompleteListener;

public final class ReviewResultListener implements OnCompleteListener {
    @Override
    public void onComplete(sy0 task) {
    }
}
