// Stands for the fragment-ktx view-model producer lambdas (FragmentViewModelLazyKt / viewModels / activityViewModels):
// 11 = requireActivity().getViewModelStore(), 12 = requireActivity().getDefaultViewModelProviderFactory(),
// any other kind = the fragment itself as ViewModelStoreOwner (viewModels' default ownerProducer).
package y0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class i1_2 extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public i1_2(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Kinds 11 and 12 reach the activity, so the view model is shared with the activity and
        // its other fragments. requireActivity throws IllegalStateException when the fragment is
        // detached.
        switch (kind) {
            case 11:
                return fragment.requireActivity().getViewModelStore();
            case 12:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                // Every other kind returns the fragment as owner, which scopes view models to it.
                return fragment;
        }
    }
}
