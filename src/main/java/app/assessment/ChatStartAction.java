/*
 * A zero-argument action bound to an AssessmentReportFragment, where $r8$classId picks which of
 * two fragment actions invoke runs.
 */
package app.assessment;

public final class ChatStartAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final AssessmentReportFragment owner;

    public ChatStartAction(AssessmentReportFragment assessmentReportFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.owner = assessmentReportFragment;
    }

    public final void execute() {
        switch (this.$r8$classId) {
            case 0:
                AssessmentReportFragment assessmentReportFragment = this.owner;
                // Variant 0 passes a new DeleteCoroutine for the fragment to h4.a_2.I, along with
                // the lifecycle scope obtained from n().
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(assessmentReportFragment.n()), null, new DeleteCoroutine(assessmentReportFragment, null), 3);
                break;
            default:
                // The flag is set before requestAiReport is called.
                this.owner.disclaimerAccepted = true;
                this.owner.requestAiReport();
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                execute();
                return s4.k_2.a;
            default:
                execute();
                return s4.k_2.a;
        }
    }
}
