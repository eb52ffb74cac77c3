/*
 * Click handler for the customer list's search, sort and create actions, chosen by action. Action
 * 0 clears the search input. Action 1 opens a SelectionDialog of sort labels with the current sort
 * preselected. Any other value opens an empty ClientEditDialog whose callback refreshes the list.
 */
package app.client;

import android.view.View;

import app.jalteren.ClientEditDialog;
import app.ui.SelectionDialog;
import java.util.List;

/**
 * 搜索/排序/新建
 */
public final class SearchActionClickListener implements View.OnClickListener {
    public final int action;
    public final CustomerListFragment fragment;

    public SearchActionClickListener(CustomerListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CustomerListFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.binding.searchInput.setText("");
                break;
            case 1: {
                String sortKey = fragment.getViewModel().sortKey;
                // indexOf returns -1 when the view model's sortKey is not in sortKeys; for
                // example, keys {"a","b"} and key "c" give -1, which falls back to 0 so the dialog
                // always has a valid selection.
                int found = kotlin.collections.ArraysKt.indexOf(fragment.sortKeys, sortKey);
                int selected = found < 0 ? 0 : found;
                // Labels must line up index by index with sortKeys, because SearchStateLambda kind
                // 4 maps the picked index back through both arrays.
                List labels = kotlin.collections.ArraysKt.toList(fragment.sortLabels);
                SearchStateLambda onSelected = new SearchStateLambda(fragment, 4);
                SelectionDialog dialog = new SelectionDialog();
                dialog.title = "排序方式";
                dialog.items = labels;
                dialog.selectedIndex = selected;
                dialog.onSelected = onSelected;
                dialog.T(fragment.l(), "choice_sort");
                break;
            }
            default:
                // A null client starts a new record, and ApplySearchLambda kind 1 refreshes the
                // list just as kind 0 does.
                new ClientEditDialog(null, new ApplySearchLambda(fragment, 1)).T(fragment.l(), "client_form");
                break;
        }
    }
}
