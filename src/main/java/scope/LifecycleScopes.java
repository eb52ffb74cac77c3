// Stands for androidx.lifecycle.LifecycleOwnerKt (lifecycleScope).
package scope;

import androidx.lifecycle.LifecycleOwner;
import l5.ScopeAdapter;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static ScopeAdapter lifecycleScope(LifecycleOwner owner) {
        return l5.CoroutineScopes.lifecycleScope(owner);
    }
}
