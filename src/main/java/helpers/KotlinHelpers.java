// Stands for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope and kotlin.collections.CollectionsKt.listOf.
package helpers;

import java.util.List;

@SuppressWarnings("rawtypes")
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** CoroutineScopeKt.CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope coroutineScope(kotlin.coroutines.CoroutineContext context) {
        // If context holds no Job, CoroutineScope adds one, so the whole scope can be cancelled
        // together.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** CollectionsKt.listOf(vararg elements). */
    public static List listOf(Object[] elements) {
        // An empty array gives the shared empty list; otherwise the list is a fixed-size view over
        // the array.
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
