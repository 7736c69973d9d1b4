// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads…): the SDK's NativeAd under
// the name the app's TemplateView uses.
package obfuscated.app.core.shared;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdContent extends NativeAd {
}
