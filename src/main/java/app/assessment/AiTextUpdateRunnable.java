/*
 * Applies one AI report UI update to AssessmentReportFragment's views on the UI thread, chosen by
 * $r8$classId. Values 0 and 1 both show the current aiMarkdown while it streams in, and any other
 * value reports failure. Each branch does nothing when the fragment's binding is null.
 */
package app.assessment;

import app.ui.ToastHelper;

import app.ui.binding.AssessmentReportBinding2;

public final class AiTextUpdateRunnable implements Runnable {
    public final int $r8$classId;
    public final AssessmentReportFragment owner;

    public AiTextUpdateRunnable(AssessmentReportFragment assessmentReportFragment, int i) {
        this.$r8$classId = i;
        this.owner = assessmentReportFragment;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                AssessmentReportFragment assessmentReportFragment = this.owner;
                h4.a_2.s(assessmentReportFragment, "this$0");
                AssessmentReportBinding2 assessmentReportBinding2 = assessmentReportFragment.binding;
                if (assessmentReportBinding2 != null) {
                    // The raw markdown is set with setText here; AiCompletionRunnable renders it
                    // through Markwon later, when the fragment has one.
                    assessmentReportBinding2.aiText.setText(assessmentReportFragment.aiMarkdown);
                    assessmentReportBinding2.aiText.setVisibility(0);
                }
                break;
            case 1:
                AssessmentReportFragment assessmentReportFragment2 = this.owner;
                h4.a_2.s(assessmentReportFragment2, "this$0");
                AssessmentReportBinding2 assessmentReportBinding22 = assessmentReportFragment2.binding;
                if (assessmentReportBinding22 != null) {
                    assessmentReportBinding22.aiText.setText(assessmentReportFragment2.aiMarkdown);
                    assessmentReportBinding22.aiText.setVisibility(0);
                }
                break;
            default:
                AssessmentReportFragment assessmentReportFragment3 = this.owner;
                h4.a_2.s(assessmentReportFragment3, "this$0");
                AssessmentReportBinding2 assessmentReportBinding23 = assessmentReportFragment3.binding;
                if (assessmentReportBinding23 != null) {
                    // Failure shows a fixed error toast, swaps the loading view for the empty view
                    // and clears aiRequestStarted; the AI text view is left untouched.
                    ToastHelper.showError("AI生成失败");
                    assessmentReportBinding23.aiLoading.setVisibility(8);
                    assessmentReportBinding23.aiEmpty.setVisibility(0);
                    assessmentReportFragment3.aiRequestStarted = false;
                }
                break;
        }
    }
}
