// Stands for androidx.lifecycle.LifecycleOwnerKt (lifecycleScope).
package coroutines;

import androidx.lifecycle.LifecycleOwner;
import l5.ScopeAdapter;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static ScopeAdapter lifecycleScope(LifecycleOwner owner) {
        return l5.CoroutineScopes.lifecycleScope(owner);
    }
}
