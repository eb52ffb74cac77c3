/*
 * Payload carried by FeedbackSubmitResponse: an optional id and an optional creation text, with
 * equality and hashing over both.
 */
package app.api;

public final class FeedbackSubmitData {
    public final Integer id;
    public final String createdAt;

    public FeedbackSubmitData(Integer id, String createdAt) {
        this.id = id;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackSubmitData)) {
            return false;
        }
        FeedbackSubmitData feedbackSubmitData = (FeedbackSubmitData) obj;
        return h4.a_2.d(this.id, feedbackSubmitData.id) && h4.a_2.d(this.createdAt, feedbackSubmitData.createdAt);
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        // A null field hashes as 0; for id 5 and no createdAt the result is 5*31 = 155.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.createdAt;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A null field prints as "null", e.g. FeedbackSubmitData(id=null, createdAt=null).
        return "FeedbackSubmitData(id=" + this.id + ", createdAt=" + this.createdAt + ")";
    }

}
