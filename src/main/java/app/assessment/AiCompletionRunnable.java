/*
 * Finishes an AI report request on the UI thread by updating the views of the owning
 * AssessmentReportFragment. It hides the loading view, shows the accumulated aiMarkdown, swaps the
 * generate button for the regenerate button and clears aiRequestStarted. The $r8$classId chosen at
 * construction picks one of two variants. AiStreamCollector posts variant 0 when a "done" message
 * arrives and variant 1 when the stream reports Idle.
 */
package app.assessment;

import app.ui.binding.AssessmentReportBinding2;

import io.noties.markwon.Markwon;

public final class AiCompletionRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 takes the "done" path, and any other value takes the Idle path.
     */
    public final int $r8$classId;
    public final AssessmentReportFragment owner;
    public final l5.w_2 scope;

    public AiCompletionRunnable(AssessmentReportFragment assessmentReportFragment, l5.w_2 coroutineScope, int i) {
        this.$r8$classId = i;
        this.owner = assessmentReportFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final void run() {
        l5.w_2 coroutineScope;
        AssessmentReportBinding2 assessmentReportBinding2;
        switch (this.$r8$classId) {
            case 0:
                AssessmentReportFragment assessmentReportFragment = this.owner;
                h4.a_2.s(assessmentReportFragment, "this$0");
                coroutineScope = this.scope;
                h4.a_2.s(coroutineScope, "$$this$launch");
                assessmentReportBinding2 = assessmentReportFragment.binding;
                // With no binding nothing is updated, and aiRequestStarted is also left unchanged.
                if (assessmentReportBinding2 != null) {
                    // Variant 0 hides the loading view in every case, even when no text has
                    // arrived.
                    assessmentReportBinding2.aiLoading.setVisibility(8);
                    if (assessmentReportFragment.aiMarkdown.length() > 0) {
                        Markwon markwon = assessmentReportFragment.markwon;
                        // When the fragment has a Markwon instance the text is rendered as
                        // markdown; otherwise the raw markdown is set as plain text.
                        if (markwon != null) {
                            markwon.setMarkdown(assessmentReportBinding2.aiText, assessmentReportFragment.aiMarkdown);
                        } else {
                            assessmentReportBinding2.aiText.setText(assessmentReportFragment.aiMarkdown);
                        }
                        assessmentReportBinding2.aiText.setVisibility(0);
                    }
                    // Unlike variant 1, the button swap happens whether or not any text was
                    // collected.
                    assessmentReportBinding2.btnRegenerateAI.setVisibility(0);
                    assessmentReportBinding2.btnGenerateAI.setVisibility(8);
                    assessmentReportFragment.aiRequestStarted = false;
                }
                break;
            default:
                AssessmentReportFragment assessmentReportFragment2 = this.owner;
                h4.a_2.s(assessmentReportFragment2, "this$0");
                coroutineScope = this.scope;
                h4.a_2.s(coroutineScope, "$$this$launch");
                assessmentReportBinding2 = assessmentReportFragment2.binding;
                if (assessmentReportBinding2 != null) {
                    // Variant 1 changes the views only when text has accumulated. With empty
                    // markdown the loading view and both buttons stay as they were, and only the
                    // flag is cleared.
                    if (assessmentReportFragment2.aiMarkdown.length() > 0) {
                        assessmentReportBinding2.aiLoading.setVisibility(8);
                        Markwon markwon2 = assessmentReportFragment2.markwon;
                        if (markwon2 != null) {
                            markwon2.setMarkdown(assessmentReportBinding2.aiText, assessmentReportFragment2.aiMarkdown);
                        } else {
                            assessmentReportBinding2.aiText.setText(assessmentReportFragment2.aiMarkdown);
                        }
                        assessmentReportBinding2.btnRegenerateAI.setVisibility(0);
                        assessmentReportBinding2.btnGenerateAI.setVisibility(8);
                    }
                    assessmentReportFragment2.aiRequestStarted = false;
                }
                break;
        }
    }
}
