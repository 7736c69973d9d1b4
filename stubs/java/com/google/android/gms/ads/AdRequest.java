// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): no ad ever fills, so
// the app's own no-ad paths run. An ad request: nothing to configure.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The SDK's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
