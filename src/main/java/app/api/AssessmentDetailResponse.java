/*
 * Holds the result of fetching one assessment: a success flag, an optional AssessmentRecord and an
 * optional error text. The constructor applies defaults from a bitmask, and equals, hashCode and
 * toString use success, data and error in the same order.
 */
package app.api;

import common.ViewFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AssessmentDetailResponse {
    public final boolean success;
    public final AssessmentRecord data;
    public final String error;

    // defaults: bit flags of the arguments that take their default value
    public AssessmentDetailResponse(boolean success, AssessmentRecord data, String error, int defaults) {
        // Bits 2 and 4 null out data and error. For example, defaults 6 leaves only the success
        // flag from the caller.
        AssessmentRecord dataValue = (defaults & 2) != 0 ? null : data;
        String errorValue = (defaults & 4) != 0 ? null : error;
        this.success = success;
        this.data = dataValue;
        this.error = errorValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssessmentDetailResponse)) {
            return false;
        }
        AssessmentDetailResponse other = (AssessmentDetailResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(success) * 31;
        AssessmentRecord data = this.data;
        // Null data and null error each contribute 0. So a successful, empty response hashes to
        // (1231 * 31 + 0) * 31 + 0 = 1182991, because Boolean.hashCode(true) is 1231.
        int withData = (hash + (data == null ? 0 : data.hashCode())) * 31;
        String error = this.error;
        return withData + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ViewFactory.appendAndBuild(new StringBuilder("AssessmentDetailResponse(success=").append(success).append(", data=").append(data)
                .append(", error="), error, ")");
    }
}
