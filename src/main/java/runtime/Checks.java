// Stands for kotlin.jvm.internal.Intrinsics + kotlinx.coroutines.BuildersKt + kotlin.ResultKt (the members the callers use,
// each handing on to the real one). The other names of these helpers (runtime.RuntimeHelpers, runtime.Intrinsics,
// h4.RuntimeChecks) extend it, so callers reach the same members through any of them.
package runtime;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Checks {
    // Protected so the other helper names can extend it; only the static members are used.
    protected Checks() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void checkNotNull(Object value) {
        // Throws NullPointerException when value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block) with the R8 default mask (1 = default context).
     * block: a kotlin Function2 suspend lambda (functions.BinaryFunction ...).
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        // Bit 1 of mask or a null context both mean no extra context, e.g. mask 1 ignores any
        // context passed. DEFAULT schedules the job at once.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws, so control never goes past this call.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
