/*
 * Callback for AssessmentReportActivity that $id 0 turns into a LoadProfileTask launched in the
 * activity's lifecycle scope, while any other id accepts the AI disclaimer and starts the AI
 * stream. It is the confirm action handed to the delete dialog with id 0. The outer and inner
 * switches both test the same $id, so both branches run the same code and the result is always
 * Unit.
 */
package app.assessment;

import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity;

import kotlin.jvm.functions.Function0;

import app.util.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import l5.CoroutineScopes;

import s4.Unit;

public final class ReportCompletionLambda extends Lambda implements Function0<Object> {
    public final int $id;
    public final AssessmentReportActivity f$0;

    public ReportCompletionLambda(AssessmentReportActivity assessmentReportActivity, int i) {
        super(0);
        this.$id = i;
        this.f$0 = assessmentReportActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$id;
        AssessmentReportActivity activity = this.f$0;
        switch (i) {
            case 0:
                switch (this.$id) {
                    case 0:
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileTask(activity, null));
                        return unit;
                    default:
                        // The acceptance flag is set before startAiStream is called, so the flag
                        // is already true when the stream starts.
                        activity.disclaimerAccepted = true;
                        activity.startAiStream();
                        return unit;
                }
            default:
                switch (this.$id) {
                    case 0:
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileTask(activity, null));
                        return unit;
                    default:
                        activity.disclaimerAccepted = true;
                        activity.startAiStream();
                        return unit;
                }
        }
    }
}
