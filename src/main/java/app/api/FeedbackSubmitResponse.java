/*
 * Immutable response to a feedback submission: a success flag, an optional message, an optional
 * FeedbackSubmitData payload and an optional error. The constructor's mask lets a caller blank any
 * of the three optional fields in one call.
 */
package app.api;

public final class FeedbackSubmitResponse {
    public final boolean success;
    public final String message;
    public final FeedbackSubmitData data;
    public final String error;

    // Bits 2, 4 and 8 of the mask leave message, data and error null respectively.
    public FeedbackSubmitResponse(boolean success, String message, FeedbackSubmitData data, String error, int mask) {
        // Example: mask 10 (2 | 8) clears message and error but keeps data; mask 0 stores every
        // argument as given, and success is never masked.
        message = (mask & 2) != 0 ? null : message;
        data = (mask & 4) != 0 ? null : data;
        error = (mask & 8) != 0 ? null : error;
        this.success = success;
        this.message = message;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackSubmitResponse)) {
            return false;
        }
        FeedbackSubmitResponse feedbackSubmitResponse = (FeedbackSubmitResponse) obj;
        return this.success == feedbackSubmitResponse.success && h4.a_2.d(this.message, feedbackSubmitResponse.message) && h4.a_2.d(this.data, feedbackSubmitResponse.data) && h4.a_2.d(this.error, feedbackSubmitResponse.error);
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31 and nulls as 0, covering the same
        // fields that equals checks.
        int successHash = Boolean.hashCode(this.success) * 31;
        String str = this.message;
        int messageHash = (successHash + (str == null ? 0 : str.hashCode())) * 31;
        FeedbackSubmitData feedbackSubmitData = this.data;
        int dataHash = (messageHash + (feedbackSubmitData == null ? 0 : feedbackSubmitData.hashCode())) * 31;
        String error = this.error;
        return dataHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields cleared by the mask print as null.
        return "FeedbackSubmitResponse(success=" + this.success + ", message=" + this.message + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
