package app.api;

/**
 * The delete of one assessment as a plain call: invoke() runs DeleteAssessment to its end on the
 * calling thread (callers are on the IO dispatcher) and returns its ApiResponse.
 */
public final class FetchAssessment {
    public final int assessmentId;

    public FetchAssessment(int assessmentId) {
        this.assessmentId = assessmentId;
    }

    public ApiResponse invoke() {
        return (ApiResponse) ApiClient.run(new DeleteAssessment(assessmentId, null));
    }
}
