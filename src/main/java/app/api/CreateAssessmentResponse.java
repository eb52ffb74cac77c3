/*
 * The reply to creating an assessment: a success flag, an optional message, a payload and an
 * optional error. The constructor's bitmask nulls chosen arguments before storing them. Equality,
 * hash and text all cover the four fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAssessmentResponse {
    public final boolean success;
    public final String message;
    public final CreateAssessmentData data;
    public final String error;

    // Set bits in defaults (2, 4, 8) replace message, data and error with null.
    public CreateAssessmentResponse(boolean success, String message, CreateAssessmentData data,
            String error, int defaults) {
        // For example, defaults=10 (2|8) nulls the message and the error but keeps data, and
        // defaults=0 keeps every argument. Bit 1 is never tested, so success is always stored as
        // passed.
        if ((defaults & 2) != 0) {
            message = null;
        }

        if ((defaults & 4) != 0) {
            data = null;
        }

        if ((defaults & 8) != 0) {
            error = null;
        }

        this.success = success;
        this.message = message;
        this.data = data;
        this.error = error;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateAssessmentResponse)) {
            return false;
        }
        final CreateAssessmentResponse that = (CreateAssessmentResponse) other;
        if (this.success != that.success)
            return false;
        if (!Intrinsics.areEqual(this.message, that.message))
            return false;
        if (!Intrinsics.areEqual(this.data, that.data))
            return false;
        return Intrinsics.areEqual(this.error, that.error);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. The three reference fields then
        // fold in as hash * 31 + fieldHash, with null adding 0.
        final int h0 = Boolean.hashCode(this.success);
        int hash = h0 * 31 + (this.message != null ? this.message.hashCode() : 0);
        hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
        hash = hash * 31 + (this.error != null ? this.error.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "CreateAssessmentResponse(success=" + this.success + ", message=" + this.message
                + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
