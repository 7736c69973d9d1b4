package obfuscated.billing;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Each getter sends T() with a fixed code: 1 d, 2 a, 3 e, 4 i, 5 f. These codes must match the
 * remote INativeAdImage side.
 */
public final class NativeAdImageProxy extends sZ implements Fa0 {
    public NativeAdImageProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 2);
    }

    @Override // obfuscated.billing.Fa0
    public final Uri a() {
        Parcel parcel = p1(T(), 2);
        // The reply parcel is recycled only after its value is read.
        Uri uri = (Uri) a70.a(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override // obfuscated.billing.Fa0
    public final lu d() {
        return CommonUtils.readObjectWrapper(p1(T(), 1));
    }

    @Override // obfuscated.billing.Fa0
    public final double e() {
        Parcel parcel = p1(T(), 3);
        double scale = parcel.readDouble();
        parcel.recycle();
        return scale;
    }

    @Override // obfuscated.billing.Fa0
    public final int f() {
        Parcel parcel = p1(T(), 5);
        int value = parcel.readInt();
        parcel.recycle();
        return value;
    }

    @Override // obfuscated.billing.Fa0
    public final int i() {
        Parcel parcel = p1(T(), 4);
        int value = parcel.readInt();
        parcel.recycle();
        return value;
    }
}
