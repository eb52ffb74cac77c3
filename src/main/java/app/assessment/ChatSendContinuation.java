/*
 * Brings a value delivered to a paused loadPhotos call back into that method.
 */
package app.assessment;

// Suspend state of AssessmentReportFragment.loadPhotos.
public final class ChatSendContinuation extends y4.c_2 {
    public AssessmentReportFragment L$0;
    public Object result;
    public int label;
    public final AssessmentReportFragment this$0;

    public ChatSendContinuation(AssessmentReportFragment assessmentReportFragment, w4.e_2 continuation) {
        super(continuation);
        this.this$0 = assessmentReportFragment;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, then re-enters loadPhotos with
        // 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return AssessmentReportFragment.loadPhotos(this.this$0, 0, this);
    }
}
