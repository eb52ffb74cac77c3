/*
 * Reacts to events for HistoryFragment, with kind choosing the reaction. Kind 0 opens a detail
 * dialog for a clicked history item. Kind 1 pushes a new history list into the adapter and sets
 * the empty view, and any other kind sets the loading bar. Branches 1 and 2 both read the
 * fragment's binding and adapter, so they must only run while those are set. Every branch returns
 * the same shared constant.
 */
package app.jalteren;

import android.view.View;

import java.util.List;

import app.api.JalteRenHistoryItem;
import app.ui.binding.QuickHistoryBinding;

public final class ResultHandler extends kotlin.jvm.internal.Lambda<Object> implements d5.l_2 {
    public final int kind;
    public final HistoryFragment owner;

    public ResultHandler(HistoryFragment historyFragment, int i) {
        // Passing 1 to super declares a one-argument lambda, matching the single value j receives.
        super(1);
        this.kind = i;
        this.owner = historyFragment;
    }

    @Override
    public final Object j(Object obj) {
        int i;
        s4.k_2 unit = s4.k_2.a;

        int i2 = this.kind;
        HistoryFragment historyFragment = this.owner;
        switch (i2) {
            case 0:
                JalteRenHistoryItem jalteRenHistoryItem = (JalteRenHistoryItem) obj;
                h4.a_2.s(jalteRenHistoryItem, "item");
                historyFragment.getClass();
                EditDialogFragment photoListAdapter = new EditDialogFragment(jalteRenHistoryItem);
                // The dialog is shown under the tag quick_detail, and a new instance is created
                // for each click.
                photoListAdapter.T(historyFragment.l(), "quick_detail");
                return unit;
            case 1:
                List<? extends Object> list = (List) obj;
                ResultAdapter resultAdapter = historyFragment.adapter;
                // A null adapter means the fragment has not yet set up its list, so the branch
                // throws instead of pushing rows.
                if (resultAdapter == null) {
                    h4.a_2.c0("adapter");
                    throw null;
                }
                h4.a_2.p(list);
                resultAdapter.setItems(list);
                QuickHistoryBinding binding = historyFragment.binding;
                h4.a_2.p(binding);
                View emptyView = binding.emptyView;
                // Show the empty view only when nothing is loading
                if (list.isEmpty() && !h4.a_2.d(historyFragment.getViewModel().requesting.getValue(), Boolean.TRUE)) {
                    // Android visibility values: 0 shows the view and 8 removes it from layout. An
                    // empty list that arrives while a request is still running keeps the empty
                    // view hidden, so it does not flash before the data loads.
                    i = 0;
                } else {
                    i = 8;
                }
                emptyView.setVisibility(i);
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                QuickHistoryBinding binding2 = historyFragment.binding;
                h4.a_2.p(binding2);
                View view = binding2.loadingBar;
                h4.a_2.p(bool);
                // The loading bar shows only while loading and when the adapter has no rows. A
                // refresh over rows already on screen therefore keeps the bar hidden, and when
                // loading ends the bar is always hidden.
                if (bool.booleanValue()) {
                    ResultAdapter resultAdapter2 = historyFragment.adapter;
                    if (resultAdapter2 == null) {
                        h4.a_2.c0("adapter");
                        throw null;
                    }
                    i = resultAdapter2.a() == 0 ? 0 : 8;
                } else {
                    i = 8;
                }
                view.setVisibility(i);
                return unit;
        }
    }
}
