/*
 * Supplies CreationExtras on demand from the owner fragment. invoke passes every kind to
 * createRepository, and each branch there makes the same call on the owner. The value is therefore
 * fetched when invoke runs, not when the provider is built.
 */
package app.jalteren;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class RepositoryProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Kind is fixed at construction and checked by both switches; the default branches take any
     * value outside 0 to 5.
     */
    public final int kind;
    public final y0.z_2 owner;

    public RepositoryProvider(y0.z_2 baseFragment, int i) {
        // Passing 0 to super declares an arity of zero arguments, matching Function0.
        super(0);
        this.kind = i;
        this.owner = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createRepository();
            case 1:
                return createRepository();
            case 2:
                return createRepository();
            case 3:
                return createRepository();
            case 4:
                return createRepository();
            case 5:
                return createRepository();
            default:
                return createRepository();
        }
    }

    public final CreationExtras createRepository() {
        // The owner is read on each call, so the result depends on the owner's state at that
        // moment.
        y0.z_2 baseFragment = this.owner;
        switch (this.kind) {
            case 0:
                return baseFragment.K().a();
            case 1:
                return baseFragment.K().a();
            case 2:
                return baseFragment.K().a();
            case 3:
                return baseFragment.K().a();
            case 4:
                return baseFragment.K().a();
            case 5:
                return baseFragment.K().a();
            default:
                return baseFragment.K().a();
        }
    }
}
