/*
 * Mutable holder for audio track tags: text fields, integer fields, a compilation flag and one
 * artwork image with its type. Fields are public, and most setters store the value with no checks;
 * setArtwork alone copies the bytes and may keep an image already stored instead of the new one.
 */
package obfuscated.billing;

public final class TrackMetadata {
    public CharSequence album;
    public CharSequence albumArtist;
    public CharSequence artist;
    public CharSequence comment;
    public CharSequence composer;
    public CharSequence conductor;
    public CharSequence copyright;
    public CharSequence encoder;
    public CharSequence lyrics;
    public CharSequence title;
    /**
     * Starts null; setArtwork sets it together with artworkType.
     */
    public byte[] artwork;
    public Integer artworkType;
    public Integer bpm;
    public Integer discNumber;
    public Integer discTotal;
    public Integer duration;
    public Integer playCount;
    public Integer rating;
    public Integer tagVersion;
    public Integer trackNumber;
    public Integer trackTotal;
    public Integer year;
    public Boolean compilation;

    public final void setAlbum(CharSequence charSequence) {
        this.album = charSequence;
    }

    public final void setAlbumArtist(CharSequence charSequence) {
        this.albumArtist = charSequence;
    }

    public final void setArtist(CharSequence charSequence) {
        this.artist = charSequence;
    }

    /**
     * With no artwork stored, any type is accepted. Type 3 always replaces existing artwork. Any
     * other type replaces it only when areEqual(current type, 3) is false.
     */
    public final void setArtwork(int i, byte[] bArr) {
        // The boxed 3 is compared by value with both the new type and the stored type.
        Integer num = 3;
        Integer valueOf = Integer.valueOf(i);
        // Example: with stored type 3 and new type 6, the method returns early and keeps the old
        // image. With stored type 6 and new type 4, it falls through and replaces the image.
        if (this.artwork != null) {
            int i2 = Util.SDK_INT;
            if (!valueOf.equals(num)) {
                if (Util.areEqual(this.artworkType, num)) {
                    return;
                }
            }
        }
        // Cloning means later edits to the caller's array do not change the stored image. A null
        // array throws NullPointerException here, before either field changes.
        this.artwork = (byte[]) bArr.clone();
        this.artworkType = valueOf;
    }

    public final void setBpm(Integer num) {
        this.bpm = num;
    }

    public final void setComment(CharSequence charSequence) {
        this.comment = charSequence;
    }

    public final void setConductor(CharSequence charSequence) {
        this.conductor = charSequence;
    }

    public final void setDiscNumber(Integer num) {
        this.discNumber = num;
    }

    public final void setDiscTotal(Integer num) {
        this.discTotal = num;
    }

    public final void setDuration(Integer num) {
        this.duration = num;
    }

    public final void setLyrics(CharSequence charSequence) {
        this.lyrics = charSequence;
    }

    public final void setPlayCount(Integer num) {
        this.playCount = num;
    }

    public final void setRating(Integer num) {
        this.rating = num;
    }

    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    public final void setTrackNumber(Integer num) {
        this.trackNumber = num;
    }

    public final void setYear(Integer num) {
        this.year = num;
    }
}
