/*
 * Result wrapper for a photo-copy request, holding a success flag, optional CopyPhotosData and an
 * error text. The one-argument constructor builds a failure that carries only the error text, with
 * data null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class CopyPhotosResponse {
    public final boolean success;
    public final CopyPhotosData data;
    public final String error;

    public CopyPhotosResponse(String str) {
        this(false, null, str);
    }

    public CopyPhotosResponse(boolean success, CopyPhotosData copyPhotosData, String str) {
        this.success = success;
        this.data = copyPhotosData;
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyPhotosResponse)) {
            return false;
        }
        CopyPhotosResponse copyPhotosResponse = (CopyPhotosResponse) obj;
        return this.success == copyPhotosResponse.success && Intrinsics.areEqual(this.data, copyPhotosResponse.data) && Intrinsics.areEqual(this.error, copyPhotosResponse.error);
    }

    @Override
    public final int hashCode() {
        int i = Boolean.hashCode(this.success) * 31;
        CopyPhotosData copyPhotosData = this.data;
        // Hashes the data's list directly. This gives the same value as CopyPhotosData.hashCode,
        // so it stays consistent with equals comparing the data objects; null data contributes 0.
        int iHashCode2 = (i + (copyPhotosData == null ? 0 : copyPhotosData.copied.hashCode())) * 31;
        String str = this.error;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CopyPhotosResponse(success=" + this.success + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
