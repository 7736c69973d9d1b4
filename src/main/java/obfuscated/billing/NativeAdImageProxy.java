/*
 * Client-side binder proxy that reads image data from a remote INativeAdImage. Each getter writes
 * the interface token, sends a transaction and checks the reply for a remote exception, then reads
 * one value from the reply.
 */
package obfuscated.billing;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Each getter sends an empty request with a fixed code: 1 getDrawableWrapper, 2 getUri, 3 getScale,
 * 4 getWidth, 5 getHeight. These codes must match the remote INativeAdImage side.
 */
public final class NativeAdImageProxy extends BaseBinderProxy implements INativeAdImage {
    public NativeAdImageProxy(IBinder binder) {
        // The descriptor must match the token the remote side checks. The 2 is passed unchanged to
        // BaseBinderProxy.
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 2);
    }

    @Override // obfuscated.billing.INativeAdImage
    public final Uri getUri() {
        Parcel parcel = transactAndReadException(obtainAndWriteInterfaceToken(), 2);
        Uri uri = (Uri) ParcelReader.readTypedObject(parcel, Uri.CREATOR);
        // The value is read before the reply Parcel is recycled, because a recycled Parcel may be
        // reused by later calls.
        parcel.recycle();
        return uri;
    }

    @Override // obfuscated.billing.INativeAdImage
    public final IObjectWrapper getDrawableWrapper() {
        return CommonUtils.readObjectWrapper(transactAndReadException(obtainAndWriteInterfaceToken(), 1));
    }

    @Override // obfuscated.billing.INativeAdImage
    public final double getScale() {
        Parcel parcel = transactAndReadException(obtainAndWriteInterfaceToken(), 3);
        double scale = parcel.readDouble();
        parcel.recycle();
        return scale;
    }

    @Override // obfuscated.billing.INativeAdImage
    public final int getHeight() {
        // Height uses code 5 and width uses code 4, although the methods appear in the opposite
        // order.
        Parcel parcel = transactAndReadException(obtainAndWriteInterfaceToken(), 5);
        int value = parcel.readInt();
        parcel.recycle();
        return value;
    }

    @Override // obfuscated.billing.INativeAdImage
    public final int getWidth() {
        Parcel parcel = transactAndReadException(obtainAndWriteInterfaceToken(), 4);
        int value = parcel.readInt();
        parcel.recycle();
        return value;
    }
}
