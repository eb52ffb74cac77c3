/*
 * A zero-argument supplier whose kind, fixed at construction, decides what get returns: the
 * fragment itself, a ViewModelProvider.Factory, or a ViewModelStore. get only dispatches; the
 * factory and store come from getViewModelFactory and getViewModelStore, which switch on the same
 * kind again. Kind 0 takes the fragment's own default factory, and every other kind takes the
 * hosting activity's. The store is always the activity's, so view models reached through this
 * supplier live at activity scope. Both lookups go through requireActivity or the fragment, so
 * they must run while the fragment is attached.
 */
package app.fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import functions.Supplier;

public final class LambdaHolder extends kotlin.jvm.internal.Lambda<Object> implements Supplier {
    /**
     * Selects get's result and the branch in both lookup methods. Values outside 0–20 fall to the
     * default branches.
     */
    public final int kind;
    /**
     * Source of every result, either returned as-is or asked for its factory or its activity's
     * store.
     */
    public final androidx.fragment.app.Fragment fragment;

    public LambdaHolder(int i, androidx.fragment.app.Fragment baseFragment) {
        // Arity 0 matches the no-argument get.
        super(0);
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // functions.Supplier
    public final Object get() {
        // Kinds 1, 6, 7, 10, 13, 14 and any value outside 0–20 return the fragment. Kinds 0, 3, 5,
        // 9, 12, 16, 18 and 20 return a factory. Kinds 2, 4, 8, 11, 15, 17 and 19 return a store.
        switch (this.kind) {
            case 0:
                return getViewModelFactory();
            case 1:
                return this.fragment;
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelFactory();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelFactory();
            case 6:
                return this.fragment;
            case 7:
                return this.fragment;
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelFactory();
            case 10:
                return this.fragment;
            case 11:
                return getViewModelStore();
            case 12:
                return getViewModelFactory();
            case 13:
                return this.fragment;
            case 14:
                return this.fragment;
            case 15:
                return getViewModelStore();
            case 16:
                return getViewModelFactory();
            case 17:
                return getViewModelStore();
            case 18:
                return getViewModelFactory();
            case 19:
                return getViewModelStore();
            case 20:
                return getViewModelFactory();
            default:
                return this.fragment;
        }
    }

    /**
     * Also public, so it can be called with any kind. Only kind 0 yields a fragment-scoped
     * factory; for example, kind 20 from get, or kind 1 called directly, reaches the default
     * branch and gets the activity's factory.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        switch (this.kind) {
            case 0: {
                // Kind 0 is the one branch that does not go through requireActivity, so it works
                // without the activity lookup.
                ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 3: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 5: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 9: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 12: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 16: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 18: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            // Covers kind 20 from get and any kind not listed above. The result is the same
            // activity factory as the listed cases.
            default: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                h4.a_2.r(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }

    /**
     * Every branch, including the default, reads requireActivity().getViewModelStore().
     * requireActivity throws IllegalStateException when the fragment has no activity.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.kind) {
            case 2: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
            case 8: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
            case 11: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
            case 15: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
            case 17: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
            default: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                h4.a_2.r(store, "requireActivity().viewModelStore");
                return store;
            }
        }
    }
}
