/*
 * Result wrapper for an assessment-config request, holding a success flag, the config when present
 * and an error text. The constructor's int mask can force data or error to null regardless of the
 * arguments passed. equals and hashCode treat both of those fields as nullable.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class AssessmentFullConfigResponse {
    public final boolean success;
    public final AssessmentFullConfig data;
    public final String error;

    // bit 2 of the mask leaves data null, bit 4 leaves error null
    public AssessmentFullConfigResponse(boolean success, AssessmentFullConfig assessmentFullConfig, String str, int i) {
        this.success = success;
        // Example: mask 6 sets both bits, so data and error end up null even if non-null values
        // were passed. Mask 0 keeps both arguments.
        this.data = (i & 2) != 0 ? null : assessmentFullConfig;
        this.error = (i & 4) != 0 ? null : str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssessmentFullConfigResponse)) {
            return false;
        }
        AssessmentFullConfigResponse other = (AssessmentFullConfigResponse) obj;
        return this.success == other.success
                && Intrinsics.areEqual(this.data, other.data)
                && Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // A null data or error adds 0 to the hash, which agrees with equals treating two nulls as
        // equal.
        int iHashCode = Boolean.hashCode(this.success) * 31;
        AssessmentFullConfig assessmentFullConfig = this.data;
        int iHashCode2 = (iHashCode + (assessmentFullConfig != null ? assessmentFullConfig.hashCode() : 0)) * 31;
        String str = this.error;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AssessmentFullConfigResponse(success=" + this.success + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
