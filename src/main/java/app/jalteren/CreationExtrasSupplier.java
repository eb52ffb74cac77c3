/*
 * Produces the default CreationExtras of a store owner that comes from a LazyHolder when get runs.
 * get forwards to defaultCreationExtras, whose eight branches are identical, so kind never changes
 * the result. If the owner implements HasDefaultViewModelProviderFactory, its own default extras
 * are returned; otherwise the empty CreationExtras singleton is returned.
 */
package app.jalteren;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import coroutineSingletons.LazyHolder;
import functions.Supplier;

/**
 * super(0) records an arity of zero in Kotlin's Lambda base; callers use Supplier.get to run it.
 */
public final class CreationExtrasSupplier extends kotlin.jvm.internal.Lambda<Object> implements Supplier {
    /**
     * Stored and switched on, but every branch matches, so any int gives the same result,
     * including values outside 0 to 6.
     */
    public final int kind;
    /**
     * Read through getValue on each call rather than at construction, so the owner is needed only
     * when extras are requested.
     */
    public final LazyHolder lazyOwner;

    public CreationExtrasSupplier(LazyHolder lazyHolder, int i) {
        super(0);
        this.kind = i;
        this.lazyOwner = lazyHolder;
    }

    @Override // functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return defaultCreationExtras();
            case 1:
                return defaultCreationExtras();
            case 2:
                return defaultCreationExtras();
            case 3:
                return defaultCreationExtras();
            case 4:
                return defaultCreationExtras();
            case 5:
                return defaultCreationExtras();
            case 6:
                return defaultCreationExtras();
            default:
                return defaultCreationExtras();
        }
    }

    public final androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras() {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the lazy value is not a
                // ViewModelStoreOwner.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                // An owner without a default factory becomes null here, which selects the empty
                // extras on the next line.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // A plain ViewModelStoreOwner yields CreationExtras.Empty.INSTANCE; an owner that
                // implements HasDefaultViewModelProviderFactory returns its own extras.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 3: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 5: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Covers negative kinds and kinds above 6 with the same code as the numbered cases.
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
