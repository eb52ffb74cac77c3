/*
 * An immutable value for a photo to preview: a type code, an id and a URL that may be null. equals
 * checks all three fields, and hashCode combines the same three, so equal photos hash alike.
 */
package app.form;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPhoto {
    public final int type;

    public final int id;

    /**
     * May be null; equals, hashCode and toString all accept that.
     */
    public final String url;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewPhoto)) {
            return false;
        }
        PreviewPhoto previewPhoto = (PreviewPhoto) other;
        if (this.type != previewPhoto.type) {
            return false;
        }
        if (this.id != previewPhoto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, previewPhoto.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.type) * 31;
        int combined = HashUtils.combine(this.id, hashCode, 31);
        String url = this.url;
        // A null url adds 0 to the hash. This stays consistent with equals, which treats two null
        // urls as equal.
        return combined + (url == null ? 0 : url.hashCode());
    }

    @Override
    public final String toString() {
        return "PreviewPhoto(type=" + this.type + ", id=" + this.id + ", url=" + this.url + ")";
    }

    public PreviewPhoto(int i, int i2, String str) {
        this.type = i;
        this.id = i2;
        this.url = str;
    }
}
