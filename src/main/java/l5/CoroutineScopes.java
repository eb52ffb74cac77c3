// Stands for androidx.lifecycle.LifecycleOwnerKt / LifecycleKt (lifecycleScope, coroutineScope).
package l5;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /**
     * The scope is cancelled when the lifecycle is destroyed; of() makes a new adapter on each
     * call, so compare results by real, not by identity.
     */
    public static ScopeAdapter lifecycleScope(LifecycleOwner owner) {
        return ScopeAdapter.of(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    /**
     * Same as the owner form, taking the Lifecycle directly.
     */
    public static ScopeAdapter lifecycleScope(Lifecycle lifecycle) {
        return ScopeAdapter.of(LifecycleKt.getCoroutineScope(lifecycle));
    }

    /**
     * This and the two methods below are aliases of the LifecycleOwner form.
     */
    public static ScopeAdapter getLifecycleScope(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static ScopeAdapter getScope(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static ScopeAdapter scopeOf(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }
}
