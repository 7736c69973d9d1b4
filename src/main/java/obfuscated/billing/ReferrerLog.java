/*
 * Writes the install-referrer client's log lines under one tag: progress at verbose level,
 * problems as warnings.
 */
package obfuscated.billing;

import android.util.Log;

/** Log lines of the install-referrer client. */
public final class ReferrerLog {
    private ReferrerLog() {
    }

    public static void info(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static void warn(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
