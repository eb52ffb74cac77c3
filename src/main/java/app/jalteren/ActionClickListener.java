/*
 * Handles clicks for many screens with one listener class. The constructor stores an int selector
 * plus a target and a payload, and onClick casts both to the types that selector expects before
 * acting. Selectors 0 to 14 each pair one screen or adapter with one data item, and any other
 * value is treated as a dashboard action. Callers must pass a target and payload of exactly the
 * matching types, or the casts in onClick throw ClassCastException. Most branches only forward the
 * item to a view model, callback, activity method or background block instead of changing views
 * themselves.
 */
package app.jalteren;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch of onClick; every value outside 0 to 14 reaches the dashboard branch.
     */
    public final int kind;
    /**
     * Usually the object that owns the action (fragment, adapter or activity), except for selector
     * 11, where it holds a URI string.
     */
    public final java.lang.Object target;
    /**
     * Per-selector data; for selector 11 this holds the adapter while target holds the URI, the
     * reverse of every other selector.
     */
    public final java.lang.Object payload;

    public ActionClickListener(java.lang.Object target, int kind, java.lang.Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        // Stays null unless the default branch finds a MainActivity host, so that branch does
        // nothing under any other host.
        cn.norbevia.mxjpad.MainActivity activity = null;
        java.lang.Object payload = this.payload;
        java.lang.Object target = this.target;
        switch (kind) {
            case 0: {
                app.jalteren.AnalysisFragment fragment = (app.jalteren.AnalysisFragment) target;
                app.api.JalteRenConfig config = (app.api.JalteRenConfig) payload;
                int mode = app.jalteren.AnalysisFragment.DEFAULT_MODE;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(config, "$config");
                // Only records the chosen config in the view model's selectedConfig; any screen
                // change follows from whatever reads that value.
                fragment.getViewModel().selectedConfig.setValue(config);
                return;
            }
            case 1: {
                app.jalteren.ResultAdapter adapter = (app.jalteren.ResultAdapter) target;
                app.api.JalteRenHistoryItem item = (app.api.JalteRenHistoryItem) payload;
                h4.a_2.s(adapter, "this$0");
                h4.a_2.s(item, "$item");
                // Passes the history item to the adapter's callback field; cases 8 and 10 pass a
                // Client to the same j, so its parameter is not fixed to one item type.
                adapter.callback.j(item);
                return;
            }
            case 2: {
                cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity flowActivity = (cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity) target;
                app.api.Photo2 photo = (app.api.Photo2) payload;
                int step = cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity.DEFAULT_STEP;
                h4.a_2.s(flowActivity, "this$0");
                h4.a_2.s(photo, "$photo");
                app.assessment.ConfigViewModel viewModel = flowActivity.viewModel;
                // When viewModel is null, the else branch passes the field name to h4.a_2.c0 and
                // then throws, so nothing is toggled.
                if (viewModel != null) {
                    // Toggle first, then re-render, so the redrawn content shows this photo id's
                    // new state.
                    viewModel.toggleItem(photo.id);
                    flowActivity.renderContent();
                    return;
                } else {
                    h4.a_2.c0("viewModel");
                    throw null;
                }
            }
            case 3: {
                app.assessment.ResultFragment fragment = (app.assessment.ResultFragment) target;
                app.api.Photo2 photo = (app.api.Photo2) payload;
                int step = app.assessment.ResultFragment.INITIAL_STEP;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(photo, "$photo");
                // Same toggle-then-redraw order as case 2, but the view model comes from
                // getViewModel() with no null check here.
                fragment.getViewModel().toggleItem(photo.id);
                fragment.renderResult();
                return;
            }
            case 4: {
                // Cases 4, 5 and 6 cast fragment.K() straight to MainActivity and open a screen by
                // record id; any other host type throws ClassCastException, unlike the default
                // branch, which checks with instanceof.
                app.client.ClientDetailFragment fragment = (app.client.ClientDetailFragment) target;
                app.api.AssessmentRecord record = (app.api.AssessmentRecord) payload;
                int unset = app.client.ClientDetailFragment.UNSET_VALUE;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(record, "$record");
                ((cn.norbevia.mxjpad.MainActivity) fragment.K()).openAssessmentReport(record.id);
                return;
            }
            case 5: {
                app.client.ClientDetailFragment fragment = (app.client.ClientDetailFragment) target;
                app.api.HealthCheckRecord record = (app.api.HealthCheckRecord) payload;
                int unset = app.client.ClientDetailFragment.UNSET_VALUE;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(record, "$record");
                ((cn.norbevia.mxjpad.MainActivity) fragment.K()).openHealthCheckDetail(record.id);
                return;
            }
            case 6: {
                app.client.ClientDetailFragment fragment = (app.client.ClientDetailFragment) target;
                // Service records are opened by recordId, while the assessment and health-check
                // records above use id.
                app.api.ServiceRecord record = (app.api.ServiceRecord) payload;
                int unset = app.client.ClientDetailFragment.UNSET_VALUE;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(record, "$record");
                ((cn.norbevia.mxjpad.MainActivity) fragment.K()).openServiceDetail(record.recordId);
                return;
            }
            case 7: {
                app.client.ClientDetailFragment fragment = (app.client.ClientDetailFragment) target;
                app.api.CloudPhoto photo = (app.api.CloudPhoto) payload;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(photo, "$photo");
                // This listener calls no redraw after toggling, unlike cases 2 and 3.
                app.client.ClientDetailFragment.toggleSelection(fragment, photo.id);
                return;
            }
            case 8: {
                app.jalteren.ResultAdapter adapter = (app.jalteren.ResultAdapter) target;
                app.api.Client client = (app.api.Client) payload;
                h4.a_2.s(adapter, "this$0");
                h4.a_2.s(client, "$c");
                adapter.callback.j(client);
                return;
            }
            case 9: {
                app.ai.preanalysis.PreanalysisDialogFragment fragment = (app.ai.preanalysis.PreanalysisDialogFragment) target;
                android.widget.EditText edit = (android.widget.EditText) payload;
                int flag = app.ai.preanalysis.PreanalysisDialogFragment.DEFAULT_FLAG;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(edit, "$edit");
                // Trimming comes before measuring, so leading and trailing spaces don't count
                // toward the 10 to 100 character range.
                java.lang.String result = kotlin.text.StringsKt.trim(edit.getText().toString()).toString();
                // Example: "  abc  " trims to 3 characters and warns with 3; exactly 10 or exactly
                // 100 characters pass both checks.
                if (result.length() < 10) {
                    android.os.Handler handler = app.ui.ToastHelper.handler;
                    app.ui.ToastHelper.showWarning("内容至少10字（当前" + result.length() + "字）");
                    return;
                }
                if (result.length() > 100) {
                    android.os.Handler handler = app.ui.ToastHelper.handler;
                    app.ui.ToastHelper.showWarning("内容最多100字（当前" + result.length() + "字）");
                    return;
                }
                // Only text of 10 to 100 characters gets here; it goes into a SaveRecordTask
                // handed to h4.a_2.I with the lifecycle scope of fragment.n().
                app.ai.preanalysis.SaveRecordTask block = new app.ai.preanalysis.SaveRecordTask(fragment, result, null);
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.n()), null, block, 3);
                return;
            }
            case 10: {
                // Same as case 8: both selectors hand a Client to the same callback.
                app.jalteren.ResultAdapter adapter = (app.jalteren.ResultAdapter) target;
                app.api.Client client = (app.api.Client) payload;
                h4.a_2.s(adapter, "this$0");
                h4.a_2.s(client, "$c");
                adapter.callback.j(client);
                return;
            }
            case 11: {
                java.lang.String uri = (java.lang.String) target;
                app.ai.preanalysis.PhotoGridAdapter adapter = (app.ai.preanalysis.PhotoGridAdapter) payload;
                h4.a_2.s(adapter, "this$0");
                // A null uri makes the click do nothing; otherwise the uri goes to the adapter's
                // longClickHandler.
                if (uri != null) {
                    adapter.longClickHandler.j(uri);
                    return;
                }
                return;
            }
            case 12: {
                app.form.EditDialogFragment fragment = (app.form.EditDialogFragment) target;
                android.widget.TextView textView = (android.widget.TextView) payload;
                int type = app.form.EditDialogFragment.INITIAL_TYPE;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(textView, "$this_apply");
                java.util.List categories = fragment.categories;
                // With an empty category list no dialog opens and the user is told to create a
                // category first.
                if (categories.isEmpty()) {
                    app.ui.ToastHelper.showWarning("暂无分类，请先新建分类");
                    return;
                }
                // Names are copied in list order, so an index chosen in the dialog points at the
                // same position in categories; the capacity hint is the list's size.
                java.util.ArrayList names = new java.util.ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categories, 10));
                java.util.Iterator iterator = categories.iterator();
                while (iterator.hasNext()) {
                    names.add(((app.api.ServiceCategory) iterator.next()).name);
                }
                // The chosen category becomes the project's category and its name the selector's text.
                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback = index -> {
                    // The index is used directly on categories, which holds because names was
                    // built from that list in the same order.
                    app.api.ServiceCategory category = (app.api.ServiceCategory) categories.get(index);
                    fragment.selectedCategoryId = category.id;
                    textView.setText(category.name);
                    return kotlin.Unit.INSTANCE;
                };
                app.ui.SelectionDialog selectionDialog = new app.ui.SelectionDialog();
                selectionDialog.setTitle("选择分类");
                selectionDialog.setItems(names);
                // Passes -1, a value no list position has, as the selected index.
                selectionDialog.setSelectedIndex(-1);
                selectionDialog.setOnSelect(callback);
                selectionDialog.T(fragment.l(), "choice_category");
                return;
            }
            case 13: {
                app.form.ServiceConfigFragment fragment = (app.form.ServiceConfigFragment) target;
                app.api.BeautyConsultant consultant = (app.api.BeautyConsultant) payload;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(consultant, "$c");
                int tab = app.form.ServiceConfigFragment.INITIAL_TAB;
                // The consultant and fragment go into a RemoveItemJob on the fragment's own
                // lifecycle scope, unlike case 9, which uses fragment.n().
                app.form.RemoveItemJob block = new app.form.RemoveItemJob(consultant, fragment, null);
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, block, 3);
                return;
            }
            case 14: {
                app.form.ServiceListFragment fragment = (app.form.ServiceListFragment) target;
                app.api.ServiceRecord2 record = (app.api.ServiceRecord2) payload;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(record, "$record");
                androidx.fragment.app.FragmentManager fragmentManager = fragment.K().getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                int defaultId = app.form.ServiceEditFragment.DEFAULT_ID;
                java.lang.String clientName = record.clientName;
                // A null client name is replaced by an empty string before the edit screen is
                // built.
                if (clientName == null) {
                    clientName = "";
                }
                // Replaces whatever fills content_container and records the step on the back stack
                // under service_form, so Back returns to the list.
                transaction.replace(cn.norbevia.mxjpad.R.id.content_container, app.form.ServiceEditFragment.newInstance(record.clientId, record.id, clientName));
                transaction.addToBackStack("service_form");
                // addToBackStack has to come before commit; a committed transaction can't be
                // changed.
                transaction.commit();
                return;
            }
            default: {
                app.dashboard.DashboardFragment fragment = (app.dashboard.DashboardFragment) target;
                app.dashboard.ActionItem action = (app.dashboard.ActionItem) payload;
                int state = app.dashboard.DashboardFragment.INITIAL_STATE;
                h4.a_2.s(fragment, "this$0");
                h4.a_2.s(action, "$a");
                // Unlike cases 4 to 6, the host is checked with instanceof, so a missing or
                // different host leaves activity null and the click is ignored.
                y0.c0_2 hostActivity = fragment.f();
                if (hostActivity instanceof cn.norbevia.mxjpad.MainActivity) {
                    activity = (cn.norbevia.mxjpad.MainActivity) hostActivity;
                }
                if (activity == null) {
                    return;
                }
                activity.onTabClicked(action.tab);
                return;
            }
        }
    }
}
