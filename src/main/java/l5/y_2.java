// Stands for androidx.lifecycle.LifecycleOwnerKt (k = getLifecycleScope).
package l5;

import androidx.lifecycle.LifecycleOwner;

public final class y_2 {
    private y_2() {
    }

    public static ScopeAdapter k(LifecycleOwner owner) {
        return CoroutineScopes.lifecycleScope(owner);
    }
}
