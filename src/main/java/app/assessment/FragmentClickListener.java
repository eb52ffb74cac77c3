/*
 * Click handler for ResultFragment whose $id selects back, previous page, next page or submit,
 * save through MainActivity, or restart. Page moves go through the fragment's view model and then
 * call renderSteps, renderResult and updateNavButtons in that order so the step list, result area
 * and buttons all reflect the new page. Forward moves are blocked while required questions remain,
 * and on the last page a CalcCoroutine is launched instead.
 */
package app.assessment;

import android.os.Handler;
import android.view.View;

import cn.norbevia.mxjpad.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import l5.CoroutineScopes;

import app.ui.ToastHelper;

import androidx.fragment.app.FragmentActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int $id;
    public final ResultFragment f$0;

    public FragmentClickListener(ResultFragment resultFragment, int i) {
        this.$id = i;
        this.f$0 = resultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResultFragment resultFragment = this.f$0;
        switch (this.$id) {
            case 0:
                int i = ResultFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                resultFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                // The view model is updated before the three render calls so they draw the new
                // page.
                resultFragment.getViewModel().previousPage();
                resultFragment.renderSteps();
                resultFragment.renderResult();
                resultFragment.updateNavButtons();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                // Any count above zero is reported as that many required questions still
                // unanswered, and the page stays put.
                int fieldCount = resultFragment.getViewModel().getSelectedCount();
                if (fieldCount > 0) {
                    ToastHelper.showWarning("还有 " + fieldCount + " 道必选题未完成");
                } else {
                    // Last page index; with 4 pages iMax is 3, so index 3 launches CalcCoroutine
                    // and indexes 0 to 2 advance.
                    int iMax = resultFragment.getViewModel().getPageCount() - 1;
                    // A null page index is read as page 0.
                    Integer num = (Integer) resultFragment.getViewModel().pageIndex.getValue();
                    if (num == null) {
                        num = 0;
                    }
                    if (num.intValue() >= iMax) {
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(resultFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalcCoroutine(resultFragment, null));
                    } else {
                        resultFragment.getViewModel().nextPage();
                        resultFragment.renderSteps();
                        resultFragment.renderResult();
                        resultFragment.updateNavButtons();
                    }
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                FragmentActivity host2 = resultFragment.requireActivity();
                // Saving only happens when the host is a MainActivity; with any other host the tap
                // is ignored instead of failing on a cast.
                MainActivity mainActivity = host2 instanceof MainActivity ? (MainActivity) host2 : null;
                if (mainActivity != null) {
                    BuildersKt.launch(CoroutineScopes.lifecycleScope(resultFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainSaveCoroutine(resultFragment, mainActivity, null));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                // Restarts the flow: back to page 0 and initState set to false before everything
                // is redrawn.
                resultFragment.getViewModel().pageIndex.setValue(0);
                resultFragment.getViewModel().initState.setValue(Boolean.FALSE);
                resultFragment.renderSteps();
                resultFragment.renderResult();
                resultFragment.updateNavButtons();
                break;
        }
    }
}
