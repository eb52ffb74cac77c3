// Glue: hands a real kotlinx.coroutines.CoroutineScope on under all app aliases of CoroutineScope.
package l5;

import kotlin.coroutines.CoroutineContext;

public final class ScopeAdapter implements w_2, CoroutineScope, LaunchScope, coroutineScope.CoroutineScope,
        coroutineScope.TaskScope, scope.CoroutineScope {
    public final kotlinx.coroutines.CoroutineScope real;

    private ScopeAdapter(kotlinx.coroutines.CoroutineScope real) {
        this.real = real;
    }

    /** Returns s itself when it already is every alias, a wrapper for a real scope, else s as is. */
    public static Object wrap(Object s) {
        // Non-scope values pass through unchanged, and an existing adapter is never wrapped twice.
        if (s instanceof ScopeAdapter || !(s instanceof kotlinx.coroutines.CoroutineScope)) return s;
        return new ScopeAdapter((kotlinx.coroutines.CoroutineScope) s);
    }

    public static ScopeAdapter of(kotlinx.coroutines.CoroutineScope s) {
        // null gives null. Otherwise a new wrapper per call, so results need not be identical
        // objects.
        return s == null || s instanceof ScopeAdapter ? (ScopeAdapter) s : new ScopeAdapter(s);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Context comes from the wrapped scope, so cancelling it through the adapter cancels the
        // real scope.
        return real.getCoroutineContext();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
