/*
 * Keeps the two purchase states as static flags and writes each one to the default preferences as
 * it is granted.
 */
package app.billing;

import android.content.Context;

import prefs.PreferencesProvider;

/** The purchase state, read at start from the default preferences ("r02521", "f5644"). */
public final class PurchaseFlags {
    public static final String KEY_ADS_REMOVED = "r02521";
    public static final String KEY_FULL_UNLOCKED = "f5644";
    public static boolean adsRemoved;
    public static boolean allUnlocked;

    public static void saveAdsRemoved(Context context) {
        // The flag is set in memory before the write, which apply() does asynchronously.
        adsRemoved = true;
        PreferencesProvider.getPreferences(context).edit().putBoolean(KEY_ADS_REMOVED, true).apply();
    }

    public static void saveFullUnlocked(Context context) {
        // Nothing in this class sets either flag back to false.
        allUnlocked = true;
        PreferencesProvider.getPreferences(context).edit().putBoolean(KEY_FULL_UNLOCKED, true).apply();
    }
}
