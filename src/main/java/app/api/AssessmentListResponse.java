/*
 * Holds a list-style API result: a success flag, a data list and an optional error text, all set
 * once in the constructor. A bit mask passed last picks defaults for two of the fields. Equality,
 * hashing and the text form are built from those three stored fields, and the text form always
 * shows pagination as null.
 */
package app.api;

import java.util.List;

import intrinsics.Intrinsics;
import kotlin.collections.EmptyList;
import util.ViewFactory;

public final class AssessmentListResponse {
    public final boolean success;
    public final List data;
    public final String error;
    public AssessmentListResponse(boolean success, List list, String error, int mask) {
        // Bit 2 of the mask swaps the given list for the shared empty list before the null check,
        // so mask 2 with a null list gives an empty data list. Bit 8 forces error to null whatever
        // was passed.
        if ((mask & 2) != 0) {
            list = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(list, "data");
        if ((mask & 8) != 0) {
            error = null;
        }
        this.success = success;
        this.data = list;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssessmentListResponse)) {
            return false;
        }
        AssessmentListResponse assessmentListResponse = (AssessmentListResponse) obj;
        if (this.success != assessmentListResponse.success || !Intrinsics.areEqual(this.data, assessmentListResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null) || !Intrinsics.areEqual(this.error, assessmentListResponse.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = ViewFactory.combineList(this.data, Boolean.hashCode(this.success) * 31, 961);
        String error = this.error;
        return combined + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AssessmentListResponse(success=");
        sb.append(this.success);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", pagination=");
        sb.append((Object) null);
        sb.append(", error=");
        return ViewFactory.appendField(sb, this.error, ")");
    }
}
