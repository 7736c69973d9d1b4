package obfuscated.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: one default SharedPreferences file, reached under the names its callers use.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHolder.context);
    }

    public static SharedPreferences getPreferences() {
        return prefs();
    }

    public static SharedPreferences preferences() {
        return prefs();
    }

    public static SharedPreferences get() {
        return prefs();
    }

    public static void saveFcmToken(String token) {
        prefs().edit().putString("NewFcmToken", token).apply();
    }
}
