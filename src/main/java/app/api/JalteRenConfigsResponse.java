/*
 * Immutable result of loading configurations: a success flag, a list of entries and an optional
 * error. The one-argument constructor builds a failure with an empty list. equals, hashCode and
 * toString use all three fields.
 */
package app.api;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import support.ViewFactory;

public final class JalteRenConfigsResponse {
    public final List data;
    public final String error;
    public final boolean success;

    public JalteRenConfigsResponse(String error) {
        // Kotlin's shared EmptyList gives a failed response a non-null data list.
        this(false, EmptyList.INSTANCE, error);
    }

    public JalteRenConfigsResponse(boolean success, List data, String error) {
        // Throws when data is null, so every instance holds a list.
        Intrinsics.checkNotNullParameter(data, "data");
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalteRenConfigsResponse)) {
            return false;
        }
        JalteRenConfigsResponse jalteRenConfigsResponse = (JalteRenConfigsResponse) obj;
        if (this.success != jalteRenConfigsResponse.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, jalteRenConfigsResponse.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, jalteRenConfigsResponse.error);
    }

    public final int hashCode() {
        // success's hash times 31 is folded with the list through ViewFactory.hashCombineList. The
        // error's hash is then added, or 0 when error is null.
        return (this.error == null ? 0 : this.error.hashCode()) + ViewFactory.hashCombineList(this.data, Boolean.hashCode(this.success) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JalteRenConfigsResponse(success=");
        sb.append(this.success);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", error=");
        return ViewFactory.appendFinal(sb, this.error, ")");
    }
}
