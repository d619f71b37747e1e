// The app's small helpers: null-safe visibility setters, the country code of the device, and the
// records billingFailure and billingSuccess make for the billing log.
package app.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.gms.internal.play_billing.i3_2;

import java.util.Locale;

public final class AppUtils {
    public static void changeVisibility(Activity activity, int id, int visibility) {
        if (activity != null) changeVisibility(activity.findViewById(id), visibility);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public static void changeVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    /** The lower-case ISO country code of the network, else of the locale. */
    public static String countryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm != null ? tm.getNetworkCountryIso() : null;
        if (code == null || code.isEmpty()) code = Locale.getDefault().getCountry();
        return code.toLowerCase(Locale.ROOT);
    }

    /** A failure record of billing call type for reason, with the result's response code. */
    public static i3_2 billingFailure(int reason, int type, t2.BillingResult result) {
        return new i3_2(reason, type, result.responseCode);
    }

    /** A success record (reason 0, response OK) of billing call type. */
    public static i3_2 billingSuccess(int type) {
        return new i3_2(0, type, 0);
    }
}
