// Stands for R8-merged kotlin.jvm.internal.Intrinsics + kotlin.ResultKt + kotlinx.coroutines.BuildersKt.launch
// + kotlin.ranges.RangesKt (until, coerceIn).
package h4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void s(Object value, String paramName) {
        // Throws when value is null, with paramName in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual. */
    public static boolean d(Object first, Object second) {
        // Null-safe: two nulls are equal, one null is not, otherwise equals decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void r(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void p(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void c0(String propertyName) {
        // Always throws, so code after a call is never reached although the return type is void.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** ResultKt.throwOnFailure. */
    public static void b0(Object result) {
        // Throws the wrapped exception only when result is a failure; any other value passes.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** BuildersKt.launch(scope, context, start, block) with R8 default mask (1 = default context; start is always DEFAULT): block: a kotlin Function2 suspend lambda (functions.BinaryFunction ...). */
    public static kotlinx.coroutines.Job I(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        // Bit 0 of mask or a null context both pick EmptyCoroutineContext: mask 1 ignores a given
        // context, mask 0 with a non-null context uses it; the start mode is always DEFAULT.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** RangesKt.until(from, to). */
    public static h5.a_2 d0(int from, int to) {
        // Half-open: d0(0, 3) covers 0, 1 and 2; when to is not above from the range is empty.
        return new h5.a_2(kotlin.ranges.RangesKt.until(from, to));
    }

    /** RangesKt.coerceIn(value, minimum, maximum). */
    public static float t(float value, float minimum, float maximum) {
        // Throws when minimum is above maximum; t(5f, 0f, 1f) gives 1f.
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
