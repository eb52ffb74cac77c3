/*
 * One click listener shared by several screens: kind picks the target type and the action, and
 * argument is the index or value passed along. Kind 0 switches a MainActivity tab, 1 moves an
 * AssessmentFlowActivity page, 2 steps a ResultFragment, 3 opens a photo viewer, and 4 selects a
 * ServiceConfigFragment tab. Kind 5 calls a given function, and any other kind reports a
 * SelectionDialog choice and dismisses the dialog. target must be of the type its kind expects, or
 * the cast throws.
 */
package app.camera2;

import android.view.View;

import app.ai.preanalysis.PhotoViewerFragment;
import app.api.AssessmentFullConfig;
import app.assessment.AssessmentReportFragment;
import app.assessment.ResultFragment;
import app.dashboard.DashboardFragment;
import app.form.ServiceConfigFragment;
import app.ui.SelectionDialog;
import app.ui.ToastHelper;

import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;
	public final int argument;

	/**
	 * Parameter order differs from field order: obj is the target, i is the argument and i2 is the
	 * kind.
	 */
	public ClickDispatcher(Object obj, int i, int i2) {
		this.kind = i2;
		this.target = obj;
		this.argument = i;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		int i2 = 0;
		switch (i) {
			case 0:
				MainActivity this$0 = (MainActivity) this.target;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				this$0.onTabClicked(this.argument);
				break;
			case 1:
				AssessmentFlowActivity this$02 = (AssessmentFlowActivity) this.target;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				app.assessment.ConfigViewModel viewModel = this$02.viewModel;
				// An unset viewModel throws the uninitialized-property exception rather than a
				// plain null pointer error.
				if (viewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				viewModel.pageIndex.setValue(Integer.valueOf(this.argument));
				// The page value is set first, so renderContent and updateNavButtons read the new
				// index.
				this$02.renderContent();
				this$02.updateNavButtons();
				break;
			case 2:
				ResultFragment fragment = (ResultFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				AssessmentFullConfig assessmentFullConfig = (AssessmentFullConfig) fragment.getViewModel().config.getValue();
				if (assessmentFullConfig != null) {
					List list = assessmentFullConfig.dimensions;
					if (list != null) {
						i2 = list.size();
					}
				}
				// i2 is the dimension count, or 0 if the config or its list is null. An argument
				// above it selects the result step; for example, 4 with 3 dimensions.
				if (this.argument > i2) {
					// The result step needs a computed result; without one, only a toast appears
					// and nothing is redrawn. In either case pageIndex is left unchanged.
					if (fragment.getViewModel().calcResult != null) {
						fragment.getViewModel().initState.setValue(Boolean.TRUE);
						fragment.renderSteps();
						fragment.renderResult();
						fragment.updateNavButtons();
						break;
					} else {
						ToastHelper.showInfo("\u8bf7\u5148\u5b8c\u6210\u6700\u540e\u4e00\u6b65\u5e76\u70b9\u51fb\u300c\u67e5\u770b\u7ed3\u679c\u300d");
						break;
					}
				}
				// Any argument up to the dimension count, 0 included, sets that page and clears
				// initState before redrawing.
				fragment.getViewModel().pageIndex.setValue(Integer.valueOf(this.argument));
				fragment.getViewModel().initState.setValue(Boolean.FALSE);
				fragment.renderSteps();
				fragment.renderResult();
				fragment.updateNavButtons();
				break;
			case 3:
				AssessmentReportFragment this$03 = (AssessmentReportFragment) this.target;
				Intrinsics.checkNotNullParameter(this$03, "this$0");
				// An empty photo list opens no viewer. The viewer gets a new list copy, so later
				// changes to filteredPhotos do not reach it.
				if (!this$03.filteredPhotos.isEmpty()) {
					new PhotoViewerFragment(new ArrayList(this$03.filteredPhotos), this.argument, true, null).show(this$03.getParentFragmentManager(), "full_screen_photo");
					break;
				}
				break;
			case 4:
				ServiceConfigFragment fragment2 = (ServiceConfigFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment2, "this$0");
				// Clicking the tab that is already selected does nothing, so the list is not
				// refreshed again.
				if (fragment2.selectedTab != this.argument) {
					fragment2.selectedTab = this.argument;
					fragment2.updateTabs();
					fragment2.refreshList();
					break;
				}
				break;
			case 5:
				UnaryFunction onClick = (UnaryFunction) this.target;
				Intrinsics.checkNotNullParameter(onClick, "$onClick");
				onClick.apply(Integer.valueOf(this.argument));
				break;
			default:
				SelectionDialog dialog = (SelectionDialog) this.target;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				kotlin.jvm.functions.Function1 unaryFunction = dialog.getOnSelect();
				// The dialog is dismissed even when no onSelect handler is set.
				if (unaryFunction != null) {
					unaryFunction.invoke(Integer.valueOf(this.argument));
				}
				dialog.dismissDialog(false, false);
				break;
		}
	}
}
