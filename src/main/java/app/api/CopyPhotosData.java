/*
 * Value holding the list of items reported as copied, with equality and hashing delegated entirely
 * to that list. The constructor takes an ArrayList but stores it, as given, in a field typed as a
 * plain List.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CopyPhotosData {
    public final List copied;

    public CopyPhotosData(ArrayList arrayList) {
        this.copied = arrayList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CopyPhotosData)) {
            return false;
        }
        CopyPhotosData copyPhotosData = (CopyPhotosData) o;
        return Intrinsics.areEqual(this.copied, copyPhotosData.copied);
    }

    @Override
    public final int hashCode() {
        // copied must be non-null, or hashCode throws.
        return this.copied.hashCode();
    }

    @Override
    public final String toString() {
        return "CopyPhotosData(copied=" + this.copied + ")";
    }
}
