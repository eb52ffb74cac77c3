/*
 * Continuation for AssessmentViewModel.deleteAssessment that keeps its suspended state in these
 * fields; each resume stores the incoming result and calls deleteAssessment again with this same
 * object so the call continues from where it stopped.
 */
package app.assessment;

import app.api.ApiResponse;

import w4.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssessmentFlowContinuation extends ContinuationImpl {
    public final AssessmentViewModel flow;
    public int flags;
    public AssessmentViewModel machine;
    public ApiResponse state;

    public AssessmentFlowContinuation(AssessmentViewModel assessmentViewModel, Continuation continuation) {
        super(continuation);
        this.flow = assessmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of flags marks this as a resumption rather than a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.flow.deleteAssessment(0, this);
    }

    public Object result;
    public int label;
}
