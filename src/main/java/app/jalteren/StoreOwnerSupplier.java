/*
 * Returns the ViewModelStore of a store owner taken from a LazyHolder when get is called. get
 * forwards to viewModelStore, and every branch in both switches is identical, so kind has no
 * effect on the result.
 */
package app.jalteren;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import coroutineSingletons.LazyHolder;
import functions.Supplier;

/**
 * super(0) sets an arity of zero in Kotlin's Lambda base; Supplier.get is the entry point.
 */
public final class StoreOwnerSupplier extends kotlin.jvm.internal.Lambda<Object> implements Supplier {
    public final int kind;
    public final LazyHolder lazyOwner;

    public StoreOwnerSupplier(LazyHolder lazyHolder, int i) {
        super(0);
        this.kind = i;
        this.lazyOwner = lazyHolder;
    }

    @Override // functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelStore();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }

    /**
     * Unlike the other suppliers this has no fallback. A lazy value that is not a
     * ViewModelStoreOwner throws ClassCastException, and a null value throws NullPointerException.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 3:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 4:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 5:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 6:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }
    }
}
