/*
 * Result record for one copied photo, pairing the source id with the new id and the resulting
 * storage address; all three fields are nullable and take part in equality and hashing.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedPhoto {
    public final Integer originalId;
    public final Integer newId;

    public final String cosUrl;

    public CopiedPhoto(Integer originalId, Integer newId, String cosUrl) {
        this.originalId = originalId;
        this.newId = newId;
        this.cosUrl = cosUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopiedPhoto)) {
            return false;
        }
        CopiedPhoto copiedPhoto = (CopiedPhoto) other;
        // Boxed ids go through areEqual, so two null ids match and other values are compared by
        // equals, not by reference.
        if (!Intrinsics.areEqual(this.originalId, copiedPhoto.originalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newId, copiedPhoto.newId)) {
            return false;
        }
        return Intrinsics.areEqual(this.cosUrl, copiedPhoto.cosUrl);
    }

    @Override
    public final int hashCode() {
        // Nulls hash as 0: originalId 2 with the other fields null gives (0 + 2*31)*31 = 1922.
        int hashCode = this.originalId == null ? 0 : this.originalId.hashCode();
        int iHashCode = ((this.newId == null ? 0 : this.newId.hashCode()) + (hashCode * 31)) * 31;
        String str = this.cosUrl;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "CopiedPhoto(originalId=" + this.originalId + ", newId=" + this.newId + ", cosUrl=" + this.cosUrl + ")";
    }
}
