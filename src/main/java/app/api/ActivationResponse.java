/*
 * Immutable outcome of an activation request with a success flag, an optional message and an
 * optional error, compared and hashed by all three fields.
 */
package app.api;

public final class ActivationResponse {
    public final boolean success;
    public final String message;
    public final String error;

    /**
     * Failure shortcut: message is null and success is false; the three-argument constructor takes
     * success last, unlike AIPreanalysisResponse.
     */
    public ActivationResponse(String error) {
        this(null, error, false);
    }

    public ActivationResponse(String message, String error, boolean success) {
        this.success = success;
        this.message = message;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivationResponse)) {
            return false;
        }
        ActivationResponse activationResponse = (ActivationResponse) obj;
        // The success flags must match first, then message and error, so two failures with
        // different error texts are unequal.
        return this.success == activationResponse.success && h4.a_2.d(this.message, activationResponse.message) && h4.a_2.d(this.error, activationResponse.error);
    }

    @Override
    public final int hashCode() {
        int successHash = Boolean.hashCode(this.success) * 31;
        String str = this.message;
        int messageHash = (successHash + (str == null ? 0 : str.hashCode())) * 31;
        String error = this.error;
        return messageHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return a.h_2.p(new StringBuilder("ActivationResponse(success=").append(this.success).append(", message=").append(this.message).append(", error="), this.error, ")");
    }
}
