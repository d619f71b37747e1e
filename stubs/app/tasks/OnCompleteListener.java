// Stands in for Play Core's OnCompleteListener.
package app.tasks;

import com.google.android.gms.internal.ads.sy0;

public interface OnCompleteListener {
    void onComplete(sy0 task);
}
