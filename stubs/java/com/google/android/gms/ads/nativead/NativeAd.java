// Stand-in for Google Mobile Ads (play-services-ads): a loaded native ad (none is ever loaded by
// the stand-in's AdLoader).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
