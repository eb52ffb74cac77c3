/*
 * Immutable reply wrapping the institution's report settings, holding a success flag, optional
 * InstitutionSettings and an optional error, with value equality over all three fields. The mask
 * constructor replaces placeholder arguments with null.
 */
package app.api;

import h4.a_2;
import support.ViewFactory;

public final class InstitutionResponse {
    public final boolean success;
    public final InstitutionSettings data;
    public final String error;

    // Bits of mask choose defaults: 2 leaves data null, 4 leaves error null.
    public InstitutionResponse(boolean success, InstitutionSettings data, String error, int mask) {
        // Example: mask 2 stores null data but keeps the error, while mask 4 keeps the data and
        // clears the error.
        InstitutionSettings resolvedData = (mask & 2) != 0 ? null : data;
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
        if (!(o instanceof InstitutionResponse)) {
            return false;
        }
        InstitutionResponse other = (InstitutionResponse) o;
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
        // Uses the same 31-multiplier scheme as the other responses, ((success*31 + data)*31 +
        // error), with null terms counting as 0.
        int hashSuccess = Boolean.hashCode(success) * 31;
        InstitutionSettings data = this.data;
        int hashData = (hashSuccess + (data == null ? 0 : data.hashCode())) * 31;
        String error = this.error;
        return hashData + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ViewFactory.appendLast(new StringBuilder("InstitutionResponse(success=").append(success)
                .append(", data=").append(data).append(", error="), error, ")");
    }
}
