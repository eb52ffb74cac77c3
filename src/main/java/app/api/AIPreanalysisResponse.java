/*
 * Immutable result of a preanalysis request: a success flag, an optional AIPreanalysis payload and
 * an optional error text, with equality and hashing over those three fields.
 */
package app.api;

public final class AIPreanalysisResponse {
    public final boolean success;
    public final AIPreanalysis data;
    public final String error;

    /**
     * Failure shortcut: success is false and data is null, so callers pass only the error text.
     */
    public AIPreanalysisResponse(String error) {
        this(false, null, error);
    }

    public AIPreanalysisResponse(boolean success, AIPreanalysis data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIPreanalysisResponse)) {
            return false;
        }
        AIPreanalysisResponse aIPreanalysisResponse = (AIPreanalysisResponse) obj;
        return this.success == aIPreanalysisResponse.success && h4.a_2.d(this.data, aIPreanalysisResponse.data) && h4.a_2.d(this.error, aIPreanalysisResponse.error);
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order with multiplier 31, and a null field counts
        // as 0; for success false with both fields null it is 1237*31*31 = 1188757.
        int successHash = Boolean.hashCode(this.success) * 31;
        AIPreanalysis data = this.data;
        int dataHash = (successHash + (data == null ? 0 : data.hashCode())) * 31;
        String str = this.error;
        return dataHash + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return a.h_2.p(new StringBuilder("AIPreanalysisResponse(success=").append(this.success).append(", data=").append(this.data).append(", error="), this.error, ")");
    }
}
