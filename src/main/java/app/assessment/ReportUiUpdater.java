/*
 * Runnable that brings the AI section of AssessmentReportActivity up to date; $id selects whether
 * to show the generated text, finish a successful run, only clear the request flag, or report a
 * failure. It touches views through the activity's binding, so under Android's rules it must run
 * on the main thread. Every path except showing text clears aiRequested, which lets a new AI
 * request be made afterwards.
 */
package app.assessment;

import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ToastHelper;

import android.view.View;
import app.ui.binding.AssessmentReportBinding;

public final class ReportUiUpdater implements Runnable {
    public final int $id;
    public final AssessmentReportActivity f$0;

    public ReportUiUpdater(AssessmentReportActivity assessmentReportActivity, int i) {
        this.$id = i;
        this.f$0 = assessmentReportActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AssessmentReportActivity assessmentReportActivity = this.f$0;
        switch (this.$id) {
            case 0:
                Intrinsics.checkNotNullParameter(assessmentReportActivity, "this$0");
                AssessmentReportBinding assessmentReportBinding = assessmentReportActivity.binding;
                if (assessmentReportBinding != null) {
                    // aiText is read when the runnable runs, not when it was built, so it shows
                    // the latest text at that moment.
                    assessmentReportBinding.aiText.setText(assessmentReportActivity.aiText);
                    AssessmentReportBinding assessmentReportBinding2 = assessmentReportActivity.binding;
                    if (assessmentReportBinding2 != null) {
                        assessmentReportBinding2.aiText.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // binding is a late-initialised property; if it is still unset, this
                        // throws UninitializedPropertyAccessException instead of changing any
                        // view.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(assessmentReportActivity, "this$0");
                AssessmentReportBinding assessmentReportBinding3 = assessmentReportActivity.binding;
                if (assessmentReportBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On success the loading indicator is hidden, regenerate is offered in place of
                // generate, and the request flag is cleared.
                assessmentReportBinding3.aiLoading.setVisibility(View.GONE);
                AssessmentReportBinding assessmentReportBinding4 = assessmentReportActivity.binding;
                if (assessmentReportBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                assessmentReportBinding4.btnRegenerateAI.setVisibility(View.VISIBLE);
                AssessmentReportBinding assessmentReportBinding5 = assessmentReportActivity.binding;
                if (assessmentReportBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                assessmentReportBinding5.btnGenerateAI.setVisibility(View.GONE);
                assessmentReportActivity.aiRequested = false;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(assessmentReportActivity, "this$0");
                // Clears only the request flag and leaves every view as it is.
                assessmentReportActivity.aiRequested = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(assessmentReportActivity, "this$0");
                // Shows "AI generation failed", swaps the loading indicator for the empty state,
                // and clears the request flag so the user can try again.
                ToastHelper.showError("AI生成失败");
                AssessmentReportBinding assessmentReportBinding6 = assessmentReportActivity.binding;
                if (assessmentReportBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                assessmentReportBinding6.aiLoading.setVisibility(View.GONE);
                AssessmentReportBinding assessmentReportBinding7 = assessmentReportActivity.binding;
                if (assessmentReportBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                assessmentReportBinding7.aiEmpty.setVisibility(View.VISIBLE);
                assessmentReportActivity.aiRequested = false;
                return;
        }
    }
}
