/*
 * Click handler for AssessmentReportActivity where $id selects the action: close the screen, open
 * the client's detail activity, ask before deleting, toggle the dimension or AI section, or
 * request the AI disclaimer. It mirrors the fragment-based report listener but works with
 * activities and intents instead of the back stack. Every action reads or writes fields on the one
 * activity it holds.
 */
package app.assessment;

import android.content.Intent;
import android.view.View;

import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity;
import cn.norbevia.mxjpad.feature.client.ClientDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import app.api.AssessmentRecord;

import app.ui.ConfirmDialog;

import x3.RequestBodies;

public final class ReportClickListener implements View.OnClickListener {
    public final int $id;
    public final AssessmentReportActivity this$0;

    public ReportClickListener(AssessmentReportActivity assessmentReportActivity, int i) {
        this.$id = i;
        this.this$0 = assessmentReportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                AssessmentReportActivity assessmentReportActivity = this.this$0;
                int i = AssessmentReportActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(assessmentReportActivity, "this$0");
                // Closes the report screen, returning to whatever started it.
                assessmentReportActivity.finish();
                return;
            case 1:
                AssessmentReportActivity assessmentReportActivity2 = this.this$0;
                Intrinsics.checkNotNullParameter(assessmentReportActivity2, "this$0");
                AssessmentRecord assessmentRecord = assessmentReportActivity2.report;
                // Nothing happens until the report has loaded and report is non-null.
                if (assessmentRecord != null) {
                    Intent intent = new Intent(assessmentReportActivity2, ClientDetailActivity.class);
                    // ClientDetailActivity receives the client's id and name as the extras
                    // "client_id" and "client_name".
                    intent.putExtra("client_id", assessmentRecord.clientId);
                    intent.putExtra("client_name", assessmentRecord.clientName);
                    assessmentReportActivity2.startActivity(intent);
                    return;
                }
                return;
            case 2:
                AssessmentReportActivity assessmentReportActivity3 = this.this$0;
                Intrinsics.checkNotNullParameter(assessmentReportActivity3, "this$0");
                // Confirms with "Confirm delete" and a warning that the record cannot be restored;
                // confirming runs ReportCompletionLambda with id 0, which launches
                // LoadProfileTask.
                RequestBodies.newConfirmDialog$default("确认删除", "删除后将无法恢复此评估记录，确定要删除吗？", "删除", true, null, new ReportCompletionLambda(assessmentReportActivity3, 0), 40).show(assessmentReportActivity3.getSupportFragmentManager(), "confirm_delete");
                return;
            case 3:
                AssessmentReportActivity assessmentReportActivity4 = this.this$0;
                Intrinsics.checkNotNullParameter(assessmentReportActivity4, "this$0");
                // Flipped before updateCollapseState so the views follow the new value.
                assessmentReportActivity4.dimensionCollapsed = !assessmentReportActivity4.dimensionCollapsed;
                assessmentReportActivity4.updateCollapseState();
                return;
            case 4:
                AssessmentReportActivity assessmentReportActivity5 = this.this$0;
                Intrinsics.checkNotNullParameter(assessmentReportActivity5, "this$0");
                assessmentReportActivity5.aiCollapsed = !assessmentReportActivity5.aiCollapsed;
                assessmentReportActivity5.updateCollapseState();
                return;
            case 5:
                AssessmentReportActivity assessmentReportActivity6 = this.this$0;
                Intrinsics.checkNotNullParameter(assessmentReportActivity6, "this$0");
                // AI generation starts from the disclaimer request rather than directly; the same
                // happens for 5 and every higher $id.
                assessmentReportActivity6.requestAiDisclaimer();
                return;
            default:
                AssessmentReportActivity assessmentReportActivity7 = this.this$0;
                Intrinsics.checkNotNullParameter(assessmentReportActivity7, "this$0");
                assessmentReportActivity7.requestAiDisclaimer();
                return;
        }
    }
}
