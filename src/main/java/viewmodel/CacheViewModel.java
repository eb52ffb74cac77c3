package viewmodel;

import androidx.lifecycle.ViewModel;

import collection.EntryArray;

import support.ViewFactory;

public final class CacheViewModel extends ViewModel {

    public final EntryArray entries = new EntryArray();
    public static final CacheViewModelFactory FACTORY = new CacheViewModelFactory();

    @Override
    public final void onCleared() {
        // Any stored entry makes this throw, so the clearing loop below only ever runs on an empty
        // store.
        EntryArray entries = this.entries;
        int size = entries.size;
        if (size > 0) {
            // A non-empty store is not supported and fails here
            ViewFactory.close(entries.array[0]);
            throw null;
        }
        Object[] array = entries.array;
        for (int i = 0; i < size; i++) {
            array[i] = null;
        }
        entries.size = 0;
    }
}
