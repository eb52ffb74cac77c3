/*
 * A view model that holds an entry array and, when cleared, closes each stored entry through
 * ViewFactory and then empties the array. FACTORY supplies instances.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import collection.EntryArray;

import support.ViewFactory;

public final class CacheViewModel extends ViewModel {

    public final EntryArray entries = new EntryArray();
    public static final CacheViewModelFactory FACTORY = new CacheViewModelFactory();

    @Override
    public final void onCleared() {
        // Every stored entry is closed and cleared by the loop below.
        EntryArray entries = this.entries;
        int size = entries.size;
        Object[] array = entries.array;
        for (int i = 0; i < size; i++) {
            ViewFactory.close(entries.array[i]);
            // Each slot is nulled after its entry is closed, and size is reset afterwards so the
            // array can be refilled.
            array[i] = null;
        }
        entries.size = 0;
    }
}
