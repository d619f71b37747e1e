// The app's helpers that the shrinker merged into Glide's package: null-safe visibility setters and the
// country code of the device; v and C make the billing log records.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.gms.internal.play_billing.i3_2;

import java.util.Locale;

public final class g_2 {
    public static void m(Activity activity, int id, int visibility) {
        if (activity != null) o(activity.findViewById(id), visibility);
    }

    public static void n(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public static void o(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    /** The lower-case ISO country code of the network, else of the locale. */
    public static String i(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm != null ? tm.getNetworkCountryIso() : null;
        if (code == null || code.isEmpty()) code = Locale.getDefault().getCountry();
        return code.toLowerCase(Locale.ROOT);
    }

    /** A failure record of billing call type for reason, with the result's response code. */
    public static i3_2 v(int reason, int type, t2.BillingResult result) {
        return new i3_2(reason, type, result.responseCode);
    }

    /** A success record (reason 0, response OK) of billing call type. */
    public static i3_2 C(int type) {
        return new i3_2(0, type, 0);
    }
}
