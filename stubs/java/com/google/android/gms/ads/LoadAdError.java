// Stand-in for Google Mobile Ads (play-services-ads): the error a load reports. Every load of the
// stand-in ends with noFill().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Loads answer later on the main thread, as the SDK does. */
    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
