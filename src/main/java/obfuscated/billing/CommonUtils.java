package obfuscated.billing;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The hash step of a Kotlin data class: a String field's hash added to the running hash, times 31. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static int mixHash(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /**
     * Play services' IObjectWrapper read from a reply parcel, as NativeAdImageProxy (a copy of the ads
     * SDK's internals) calls it: a stand-in that nothing reaches.
     */
    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        throw new UnsupportedOperationException();
    }
}
