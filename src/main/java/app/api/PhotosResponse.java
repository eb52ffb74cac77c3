/*
 * Result wrapper for a photo-list request, holding a success flag, optional PhotosData and an
 * error text. Its mask constructor can force either field to null. equals and hashCode treat both
 * fields as nullable.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class PhotosResponse {
    public final boolean success;
    public final PhotosData data;
    public final String error;

    // bit 2 of the mask leaves data null, bit 4 leaves error null
    public PhotosResponse(boolean success, PhotosData photosData, String str, int i) {
        this.success = success;
        // Example: mask 2 with non-null data and error keeps only the error, and mask 4 keeps only
        // the data.
        this.data = (i & 2) != 0 ? null : photosData;
        this.error = (i & 4) != 0 ? null : str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotosResponse)) {
            return false;
        }
        PhotosResponse photosResponse = (PhotosResponse) obj;
        return this.success == photosResponse.success && Intrinsics.areEqual(this.data, photosResponse.data) && Intrinsics.areEqual(this.error, photosResponse.error);
    }

    @Override
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.success) * 31;
        PhotosData photosData = this.data;
        int iHashCode2 = (iHashCode + (photosData != null ? photosData.hashCode() : 0)) * 31;
        String str = this.error;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PhotosResponse(success=" + this.success + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
