/*
 * Keeps the full client list in memory and publishes the subset matching a text query, along with
 * count, loading and error holders, each exposed through a second field pointing to the same
 * object. Query changes filter locally through applyFilter. Sort changes go through refresh, which
 * launches LoadReportPages in the view model's scope unless a load is already marked in progress.
 */
package app.client;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.api.Client;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

public final class ClientSearchViewModel extends ViewModel {
    public final ArrayList allItems = new ArrayList();
    public final f0_2 filteredLive = new f0_2();
    public final f0_2 filteredView;
    public final f0_2 countLive;
    public final f0_2 countView;
    public final f0_2 loadingLive;
    public final f0_2 loadingView;
    public final f0_2 errorLive;
    public final f0_2 errorView;
    public String query;
    public String sortOrder;

    public ClientSearchViewModel() {
        this.filteredView = this.filteredLive;
        this.countLive = new f0_2(0);
        this.countView = this.countLive;
        this.loadingLive = new f0_2(false);
        this.loadingView = this.loadingLive;
        this.errorLive = new f0_2();
        this.errorView = this.errorLive;
        this.query = "";
        this.sortOrder = "active_desc";
    }

    public final void applyFilter() {
        String trimmed = StringsKt.trim(this.query).toString();
        List result;
        // A blank or whitespace-only query publishes a list holding every item.
        if (trimmed.length() == 0) {
            result = kotlin.collections.CollectionsKt.toList(this.allItems);
        } else {
            ArrayList list = new ArrayList();

            // keep clients whose name or phone contains the query
            for (Object item : allItems) {
                // Items must be Client objects or the cast throws.
                Client client = (Client) item;
                // Matching is case-sensitive, and the phone is only checked when the name didn't
                // match, so each client is added at most once. Example: the query " 138 " trims to
                // 138 and matches a phone containing 138.
                boolean match = false;
                if (client.name != null) {
                    match = StringsKt.contains(client.name, trimmed, false);
                }

                if (!match && client.phone != null) {
                    match = StringsKt.contains(client.phone, trimmed, false);
                }

                if (match) {
                    list.add(item);
                }
            }

            result = list;
        }
        this.filteredLive.setValue(result);
    }

    public final void setKeyword(String keyword) {
        this.query = keyword;
        applyFilter();
    }

    /** A new sort order reloads every page from the server in that order. */
    public final void setSortBy(String sort) {
        this.sortOrder = sort;
        refresh();
    }

    public final void refresh() {
        f0_2 loading = this.loadingLive;
        Object current = loading.getValue();
        Boolean busy = Boolean.TRUE;
        // A load in progress makes this return, so a sort order changed meanwhile is stored but
        // starts no new load.
        if (Intrinsics.areEqual(current, busy)) {
            return;
        }

        loading.setValue(busy);
        this.errorLive.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReportPages(this, null));
    }
}
