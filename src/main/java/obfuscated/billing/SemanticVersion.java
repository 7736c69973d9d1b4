/*
 * Parcelable three-part version number: equality and hashing use all three ints, toString joins
 * them with dots, and writeToParcel stores them as tagged fields between a header start and
 * finish.
 */
package obfuscated.billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class SemanticVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelCreator(14);
    public final int major;
    public final int minor;
    public final int patch;

    public SemanticVersion(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        // All three parts must match, so 1.2.3 equals only another 1.2.3; null or any other type
        // gives false.
        return semanticVersion.patch == this.patch && semanticVersion.minor == this.minor && semanticVersion.major == this.major;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.minor;
        int i2 = this.patch;
        // Hashes the same three fields that equals compares, so equal versions hash alike.
        return Arrays.hashCode(new int[]{this.major, i, i2});
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example: major 2, minor 10, patch 3 prints "2.10.3".
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written after beginHeader and before finishHeader, which gets back the
        // position that beginHeader returned; ids 1, 2 and 3 tag major, minor and patch.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.patch);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
