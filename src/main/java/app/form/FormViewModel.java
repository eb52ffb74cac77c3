/*
 * Holds list, error, sending, stats and page state for a paged screen as LiveData, and starts
 * loading coroutines in the view model scope. loadPage either restarts from page one or fetches
 * the next page. refresh separately launches a stats load. Each coroutine object receives this
 * view model.
 */
package app.form;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FormViewModel extends ViewModel {
    public String keyword;
    public boolean loading;
    public final MutableLiveData<List<?>> _items = new MutableLiveData<>(EmptyList.INSTANCE);
    /**
     * Each public name refers to the same object as its underscored field, so observers of items
     * see every value set on _items.
     */
    public final MutableLiveData<List<?>> items = _items;
    public final MutableLiveData<String> _error = new MutableLiveData<>(null);
    public final MutableLiveData<String> error = _error;
    public final MutableLiveData<Boolean> _sending = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> sending = _sending;
    public final MutableLiveData<Object> _stats = new MutableLiveData<>(null);
    public final MutableLiveData<Object> stats = _stats;
    public final MutableLiveData<Integer> _page = new MutableLiveData<>(Integer.valueOf(0));
    public final MutableLiveData<Integer> page = _page;
    /**
     * pageNumber starts at 1 and hasMore at true, so the first plain loadPage call still launches
     * a load.
     */
    public int pageNumber = 1;
    public boolean hasMore = true;

    public final void loadPage(boolean z) {
        // A reset (z true) always proceeds, even while a load is running. A plain next-page call
        // is dropped while loading is true.
        if (z || !this.loading) {
            if (z) {
                this.pageNumber = 1;
                this.hasMore = true;
            }
            // A reset has just set hasMore to true, so this check only stops plain calls once
            // hasMore has been cleared.
            if (z || this.hasMore) {
                if (z) {
                    // Only resets raise the sending flag. For example, loadPage(false) with
                    // loading false and hasMore true launches without it.
                    this._sending.setValue(Boolean.TRUE);
                }
                // loading is set before the launch, so a second plain call made before the
                // coroutine finishes is ignored.
                this.loading = true;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPageContinuation(this, z, null));
            }
        }
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStatsContinuation(this, null));
    }
}
