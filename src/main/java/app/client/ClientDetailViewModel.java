package app.client;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import collections.EmptyList;
import runtime.KotlinHelpers;
import viewmodel.ViewModelScopes;

public final class ClientDetailViewModel extends ViewModel {
    public int currentId;
    public final MutableLiveData clientsLive = new MutableLiveData();
    public final MutableLiveData clients;
    public final MutableLiveData servicesLive;
    public final MutableLiveData services;
    public final MutableLiveData evaluationsLive;
    public final MutableLiveData evaluations;
    public final MutableLiveData recordsLive;
    public final MutableLiveData records;
    public final MutableLiveData reviewsLive;
    public final MutableLiveData reviews;
    public final MutableLiveData loading;

    public ClientDetailViewModel() {
        this.clients = this.clientsLive;
        this.servicesLive = new MutableLiveData();
        this.services = this.servicesLive;
        this.evaluationsLive = new MutableLiveData();
        this.evaluations = this.evaluationsLive;
        this.recordsLive = new MutableLiveData();
        this.records = this.recordsLive;
        this.reviewsLive = new MutableLiveData();
        this.reviews = this.reviewsLive;
        this.loading = new MutableLiveData(false);
    }

    /**
     * Without forceReload, a call is dropped while any load is running, or when the same id is
     * already loaded.
     */
    public final void loadClient(int id, boolean forceReload) {
        MutableLiveData loadingState = this.loading;
        if (!forceReload) {
            // same client and not loading: nothing to do
            if (this.currentId == id && !KotlinHelpers.areEqual(loadingState.getValue(), Boolean.TRUE)) {
                return;
            }

            if (KotlinHelpers.areEqual(loadingState.getValue(), Boolean.TRUE)) {
                return;
            }
        }

        // Switching clients clears the old data right away so the previous client's data is never
        // shown under the new id.
        if (this.currentId != id) {
            this.clientsLive.setValue(null);
            EmptyList empty = EmptyList.INSTANCE;
            this.servicesLive.setValue(empty);
            this.evaluationsLive.setValue(empty);
            this.recordsLive.setValue(empty);
            this.reviewsLive.setValue(empty);
            this.currentId = 0;
        }

        loadingState.setValue(Boolean.TRUE);
        // The id is set before launching so later calls see the pending client as current.
        this.currentId = id;
        KotlinHelpers.launch(ViewModelScopes.viewModelScope(this), null, new Loader(this, id, null), 3);
    }
}
