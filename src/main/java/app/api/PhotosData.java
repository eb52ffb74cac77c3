/*
 * Value pairing a list of photos with a total count. total is stored separately from the list and
 * is never checked against the list size.
 */
package app.api;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PhotosData {
    public final int total;
    public final List photos;

    public PhotosData(int i, List list) {
        this.photos = list;
        this.total = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotosData)) {
            return false;
        }
        PhotosData photosData = (PhotosData) o;
        return Intrinsics.areEqual(this.photos, photosData.photos) && this.total == photosData.total;
    }

    @Override
    public final int hashCode() {
        // Example: an empty photos list hashes to 1, so with total 5 the result is 1 * 31 + 5 =
        // 36. photos must be non-null, or this throws.
        return Integer.hashCode(this.total) + (this.photos.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PhotosData(photos=" + this.photos + ", total=" + this.total + ")";
    }
}
