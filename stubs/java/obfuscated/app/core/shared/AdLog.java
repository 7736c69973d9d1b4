// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads…): the SDK's client logger.
package obfuscated.app.core.shared;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
