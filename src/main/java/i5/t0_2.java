// MainActivity's consent update failure listener (R8 lambda i5.t0_2): logs the error.
package i5;

import android.util.Log;

public final class t0_2 implements n6.e1_2.FailureListener {
    @Override
    public void onConsentInfoUpdateFailure(String error) {
        Log.w("Consent", error);
    }
}
