/*
 * Click handler for the previous and next buttons of AssessmentFlowActivity: $id 0 goes back one
 * page, and any other id moves forward or submits. Each path changes the page in the activity's
 * ConfigViewModel first, then calls renderContent and updateNavButtons so the screen matches the
 * new page. The forward path is blocked while required questions are open, and on the last page it
 * launches AssessmentSubmitCoroutine instead of advancing.
 */
package app.assessment;

import android.os.Handler;
import android.view.View;

import cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import l5.CoroutineScopes;

import app.ui.ToastHelper;

public final class FlowClickListener implements View.OnClickListener {
    public final int $id;
    public final AssessmentFlowActivity f$0;

    public FlowClickListener(AssessmentFlowActivity assessmentFlowActivity, int i) {
        this.$id = i;
        this.f$0 = assessmentFlowActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentFlowActivity activity = this.f$0;
        switch (this.$id) {
            case 0:
                int i = AssessmentFlowActivity.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ConfigViewModel configViewModel = activity.viewModel;
                // viewModel is a late-initialised property, so a click before it is set throws
                // UninitializedPropertyAccessException.
                if (configViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                configViewModel.previousPage();
                activity.renderContent();
                activity.updateNavButtons();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ConfigViewModel configViewModel2 = activity.viewModel;
                if (configViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The count from getSelectedCount is shown as the number of required questions
                // still unanswered, and any value above zero stops the move with a warning toast.
                int fieldCount = configViewModel2.getSelectedCount();
                if (fieldCount > 0) {
                    ToastHelper.showWarning("还有 " + fieldCount + " 道必选题未完成");
                } else {
                    ConfigViewModel configViewModel3 = activity.viewModel;
                    if (configViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Index of the last page; with 3 pages max is 2, and with no pages it is -1,
                    // so index 0 already counts as last.
                    int max = configViewModel3.getPageCount() - 1;
                    ConfigViewModel configViewModel4 = activity.viewModel;
                    if (configViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Integer intValue = (Integer) configViewModel4.getPageIndexView().getValue();
                    // A missing page index is treated as the first page.
                    if (intValue == null) {
                        intValue = 0;
                    }
                    // Tracing 3 pages: index 1 calls nextPage, while index 2 (or higher) launches
                    // the submit coroutine in the activity's lifecycle scope and leaves the page
                    // unchanged.
                    if (intValue.intValue() >= max) {
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AssessmentSubmitCoroutine(activity, null));
                        break;
                    } else {
                        ConfigViewModel configViewModel5 = activity.viewModel;
                        if (configViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        configViewModel5.nextPage();
                        activity.renderContent();
                        activity.updateNavButtons();
                        break;
                    }
                }
                break;
        }
    }
}
