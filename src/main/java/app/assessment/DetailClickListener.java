/*
 * Click handler that serves several buttons on AssessmentReportFragment, with $id chosen at
 * construction picking the action. The actions are going back, opening the client's detail,
 * confirming deletion, toggling the dimension and AI sections, and starting AI generation. All
 * state it reads or changes lives on the fragment, so the same fragment instance is shared by
 * every listener built for it.
 */
package app.assessment;

import android.view.View;

import cn.norbevia.mxjpad.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.api.AssessmentRecord;

import app.ui.ConfirmDialog;

import x3.RequestBodies;

public final class DetailClickListener implements View.OnClickListener {
    public final int $id;
    public final AssessmentReportFragment f$0;

    public DetailClickListener(AssessmentReportFragment assessmentReportFragment, int i) {
        this.$id = i;
        this.f$0 = assessmentReportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentReportFragment assessmentReportFragment = this.f$0;
        switch (this.$id) {
            case 0:
                int i = AssessmentReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                assessmentReportFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                // report stays null until the record is loaded, so a tap before then does nothing.
                AssessmentRecord assessmentRecord = assessmentReportFragment.report;
                if (assessmentRecord != null) {
                    ((MainActivity) assessmentReportFragment.requireActivity()).openClientDetail(assessmentRecord.clientId);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                // Asks "Confirm delete", warning that the assessment record cannot be restored.
                // Only the dialog's confirm action, ChatStartAction with id 0 on this fragment,
                // goes further; the dialog is shown under the tag "confirm_delete".
                RequestBodies.newConfirmDialog$default("确认删除", "删除后将无法恢复此评估记录，确定要删除吗？", "删除", true, null, new ChatStartAction(assessmentReportFragment, 0), 40).show(assessmentReportFragment.getParentFragmentManager(), "confirm_delete");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                // The flag is flipped first, so updateCollapseStates applies the new value to the
                // views.
                assessmentReportFragment.dimensionCollapsed = !assessmentReportFragment.dimensionCollapsed;
                assessmentReportFragment.updateCollapseStates();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                assessmentReportFragment.aiCollapsed = !assessmentReportFragment.aiCollapsed;
                assessmentReportFragment.updateCollapseStates();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                assessmentReportFragment.onGenerateAiClicked();
                return;
            // Any $id above 4 behaves like 5, so every such id starts AI generation.
            default:
                Intrinsics.checkNotNullParameter(assessmentReportFragment, "this$0");
                assessmentReportFragment.onGenerateAiClicked();
                return;
        }
    }
}
