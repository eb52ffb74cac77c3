// Stands for androidx.lifecycle.LifecycleOwnerKt / LifecycleKt (lifecycleScope, coroutineScope).
package coroutineScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import l5.ScopeAdapter;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static ScopeAdapter scopeOf(LifecycleOwner owner) {
        return l5.CoroutineScopes.lifecycleScope(owner);
    }

    public static ScopeAdapter lifecycleScope(LifecycleOwner owner) {
        return l5.CoroutineScopes.lifecycleScope(owner);
    }

    public static ScopeAdapter lifecycleScope(Lifecycle lifecycle) {
        return l5.CoroutineScopes.lifecycleScope(lifecycle);
    }
}
