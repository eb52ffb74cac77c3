/*
 * Supplies a ViewModelProvider.Factory. It prefers the default factory of a store owner taken from
 * a LazyHolder and otherwise uses the result of owner.i(). get forwards to defaultFactory, and
 * both methods switch on kind with identical branches, so the result never depends on kind. The
 * lazy owner is resolved only when get runs, while the fallback owner is held from construction.
 */
package app.jalteren;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import coroutineSingletons.LazyHolder;
import functions.Supplier;
import y0.z_2;

/**
 * super(0) gives Kotlin's Lambda base an arity of zero; callers go through Supplier.get.
 */
public final class FactorySupplier extends kotlin.jvm.internal.Lambda<Object> implements Supplier {
    /**
     * Any int works, including values outside 0 to 6, because the default branch matches the
     * numbered ones.
     */
    public final int kind;
    /**
     * The fallback source, called only when the lazy owner offers no factory.
     */
    public final z_2 owner;
    /**
     * Resolved through getValue on each call, not in the constructor.
     */
    public final LazyHolder lazyOwner;

    public FactorySupplier(z_2 fragment, LazyHolder lazyHolder, int i) {
        super(0);
        this.kind = i;
        this.owner = fragment;
        this.lazyOwner = lazyHolder;
    }

    @Override // functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return defaultFactory();
            case 1:
                return defaultFactory();
            case 2:
                return defaultFactory();
            case 3:
                return defaultFactory();
            case 4:
                return defaultFactory();
            case 5:
                return defaultFactory();
            case 6:
                return defaultFactory();
            default:
                return defaultFactory();
        }
    }

    public final ViewModelProvider.Factory defaultFactory() {
        // Assigned inside the conditions below so that the null check and the return use the same
        // lookup.
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException when the lazy value is not a
                // ViewModelStoreOwner.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                // An owner without a default factory becomes null here, which sends control to the
                // fallback.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Falls back to owner.i() in two cases: the owner lacks
                // HasDefaultViewModelProviderFactory, or its getDefaultViewModelProviderFactory
                // returns null. With a plain ViewModelStoreOwner, i() is used. With an owner whose
                // default factory is non-null, that factory is returned and i() is never called.
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            case 2: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            case 3: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            case 4: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            case 5: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            case 6: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
            // Covers negative kinds and kinds above 6 with the same code as the numbered cases.
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) ? defaultViewModelProviderFactory : this.owner.i();
            }
        }
    }
}
