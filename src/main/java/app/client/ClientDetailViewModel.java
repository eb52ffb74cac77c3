/*
 * Holds the data for one client's detail screen: the client, four lists and a loading flag, each
 * in its own holder that is also exposed through a second field pointing to the same object.
 * loadClient decides whether a load may start, clears stale data when the client changes, marks
 * loading and launches a Loader in the view model's scope, while the setters publish values into
 * the holders.
 */
package app.client;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClientDetailViewModel extends ViewModel {
    public int currentId;
    public final f0_2 clientsLive = new f0_2();
    public final f0_2 clients;
    public final f0_2 servicesLive;
    public final f0_2 services;
    public final f0_2 evaluationsLive;
    public final f0_2 evaluations;
    public final f0_2 recordsLive;
    public final f0_2 records;
    public final f0_2 reviewsLive;
    public final f0_2 reviews;
    public final f0_2 loading;

    public ClientDetailViewModel() {
        this.clients = this.clientsLive;
        this.servicesLive = new f0_2();
        this.services = this.servicesLive;
        this.evaluationsLive = new f0_2();
        this.evaluations = this.evaluationsLive;
        this.recordsLive = new f0_2();
        this.records = this.recordsLive;
        this.reviewsLive = new f0_2();
        this.reviews = this.reviewsLive;
        this.loading = new f0_2(false);
    }

    public final void loadClient(int id, boolean forceReload) {
        f0_2 loadingState = this.loading;
        if (!forceReload) {
            // same client and not loading: nothing to do
            if (this.currentId == id && !Intrinsics.areEqual(loadingState.getValue(), Boolean.TRUE)) {
                return;
            }

            // Without a forced reload, a load in progress blocks a new one even for another id:
            // with loading true, loadClient(7, false) returns, and once loading is false it
            // proceeds.
            if (Intrinsics.areEqual(loadingState.getValue(), Boolean.TRUE)) {
                return;
            }
        }

        // Switching clients empties the lists and nulls the client before loading, so the previous
        // client's data isn't shown under the new id.
        if (this.currentId != id) {
            this.clientsLive.setValue(null);
            EmptyList empty = EmptyList.INSTANCE;
            this.servicesLive.setValue(empty);
            this.evaluationsLive.setValue(empty);
            this.recordsLive.setValue(empty);
            this.reviewsLive.setValue(empty);
            this.currentId = 0;
        }

        // Loading is set before the launch, so calls arriving meanwhile are stopped by the guard
        // above.
        loadingState.setValue(Boolean.TRUE);
        this.currentId = id;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Loader(this, id, null));
    }

    public final void setClients(Object client) { clientsLive.setValue(client); }
    public final void setAnalysisPhotos(Object photos) { servicesLive.setValue(photos); }
    public final void setEvaluations(Object list) { evaluationsLive.setValue(list); }
    public final void setHistoryRecords(Object list) { recordsLive.setValue(list); }
    public final void setReviews(Object list) { reviewsLive.setValue(list); }
    public final void setLoading(boolean value) { loading.setValue(value); }
}
