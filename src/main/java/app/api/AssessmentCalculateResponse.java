/*
 * Immutable result of an assessment calculation call: a success flag, an optional
 * AssessmentCalculateResult payload and an optional error text, with value equality over all three
 * fields. The mask constructor lets callers pass placeholder arguments and have them replaced by
 * null.
 */
package app.api;

import h4.a_2;
import support.ViewFactory;

public final class AssessmentCalculateResponse {
    public final boolean success;
    public final AssessmentCalculateResult data;
    public final String error;

    // Bits of mask choose defaults: 2 leaves data null, 4 leaves error null.
    public AssessmentCalculateResponse(boolean success, AssessmentCalculateResult data, String error, int mask) {
        // Example: mask 6 sets both bits, so data and error are stored as null whatever was
        // passed; mask 0 keeps both arguments.
        AssessmentCalculateResult resolvedData = (mask & 2) != 0 ? null : data;
        String resolvedError = (mask & 4) != 0 ? null : error;
        this.success = success;
        this.data = resolvedData;
        this.error = resolvedError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssessmentCalculateResponse)) {
            return false;
        }
        AssessmentCalculateResponse other = (AssessmentCalculateResponse) o;
        boolean success = other.success;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.success != success) {
            return false;
        }
        if (!a_2.d(data, other.data)) {
            return false;
        }
        if (!a_2.d(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((success*31 + data)*31 + error), with null fields counting as 0;
        // for success true and both fields null this gives 1231*31*31 = 1182991.
        int hashSuccess = Boolean.hashCode(success) * 31;
        AssessmentCalculateResult data = this.data;
        int hashData = (hashSuccess + (data == null ? 0 : data.hashCode())) * 31;
        String error = this.error;
        return hashData + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ViewFactory.appendLast(new StringBuilder("AssessmentCalculateResponse(success=").append(success)
                .append(", data=").append(data).append(", error="), error, ")");
    }
}
