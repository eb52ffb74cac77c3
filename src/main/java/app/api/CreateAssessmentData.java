package app.api;

import runtime.Intrinsics;

/**
 * Result of creating an assessment; only id is required, the other fields may be null.
 */
public final class CreateAssessmentData {
    public final int id;
    public final Integer clientId;
    public final Double totalScore;
    public final String createdAt;

    public CreateAssessmentData(int id, Integer clientId, Double totalScore, String createdAt) {
        this.id = id;
        this.clientId = clientId;
        this.totalScore = totalScore;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAssessmentData)) {
            return false;
        }
        CreateAssessmentData createAssessmentData = (CreateAssessmentData) obj;
        if (this.id != createAssessmentData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, createAssessmentData.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalScore, createAssessmentData.totalScore)) {
            return false;
        }
        return Intrinsics.areEqual(this.createdAt, createAssessmentData.createdAt);
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        Integer client = this.clientId;
        // Each nullable field contributes 0 when null, so equal objects with null fields still
        // hash alike.
        int hashCode2 = (hashCode + (client == null ? 0 : client.hashCode())) * 31;
        Double score = this.totalScore;
        int hashCode3 = (hashCode2 + (score == null ? 0 : score.hashCode())) * 31;
        String created = this.createdAt;
        // Example: id 1 with all others null gives ((1*31)*31)*31 = 29791.
        return hashCode3 + (created != null ? created.hashCode() : 0);
    }

    public final String toString() {
        int assessmentId = this.id;
        Integer client = this.clientId;
        Double score = this.totalScore;
        String created = this.createdAt;
        StringBuilder sb = new StringBuilder("CreateAssessmentData(id=");
        sb.append(assessmentId);
        sb.append(", clientId=");
        sb.append(client);
        sb.append(", totalScore=");
        sb.append(score);
        sb.append(", createdAt=");
        sb.append(created);
        sb.append(")");
        return sb.toString();
    }
}
