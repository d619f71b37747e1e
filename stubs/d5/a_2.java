// Stand-in for the Mobile Ads app-open ad (R8 name d5.a_2). Loads fill while fill is true (a test may
// change it); d(activity) shows the ad as a plain full-screen dialog whose dismissal ends it.
package d5;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.activity.result.c_2;

public class a_2 {
    public static boolean fill = true;
    public c_2 callback;

    public void c(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.d(new b5.a_2("The ad can't be shown without an activity."));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView label = new TextView(activity);
        label.setText("Ad");
        dialog.setContentView(label);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) callback.c();
            }
        });
        dialog.show();
        if (callback != null) callback.e();
    }

    /** Load callback: e(error) failed, f(ad) loaded. */
    public abstract static class a_3 {
        public abstract void e(b5.j_2 error);

        public abstract void f(Object ad);
    }
}
