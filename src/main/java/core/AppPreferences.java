/*
 * Writes single typed values to the preferences returned by PreferencesProvider. Each put opens
 * its own editor and commits with apply(), which updates the in-memory values at once and writes
 * to disk in the background, without reporting failure.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferencesProvider;

/** Writes single values to the default preferences. */
public class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = PreferencesProvider.getPreferences(context);
    }

    public void putBoolean(String key, boolean value) {
        // Several consecutive puts each make a separate apply() call rather than one batched edit.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
