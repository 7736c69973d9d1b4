// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads…), kept beside the app because its icon is the app-named ChatRoomSheetListener: the SDK's own NativeAd,
// which reads the ad's texts through its remote delegate and keeps the icon image. The stand-in
// never loads one; it is here for TemplateView, which reads these fields.
package obfuscated.app.core.shared;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import obfuscated.billing.AdInfoInterface;
import obfuscated.billing.ChatRoomSheetListener;

public class NativeAdContentImpl extends NativeAdContent {
    public final AdInfoInterface delegate;
    public final ChatRoomSheetListener icon;

    public NativeAdContentImpl(AdInfoInterface delegate, ChatRoomSheetListener icon) {
        this.delegate = delegate;
        this.icon = icon;
    }

    @Override
    public String getHeadline() {
        try {
            return delegate.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public String getBody() {
        try {
            return delegate.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public String getStore() {
        try {
            return delegate.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public String getAdvertiser() {
        try {
            return delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public NativeAd.Image getIcon() {
        return null;
    }
}
