// Stands for kotlin.jvm.internal.Intrinsics + kotlin.ranges.RangesKt + kotlin.ResultKt (the members the callers use, each handing on to the real one).
package intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void checkNotNull(Object value) {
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

    /** RangesKt.coerceAtMost(value, maximum). */
    public static int coerceAtMost(int value, int maximum) {
        // Example: coerceAtMost(12, 10) is 10; values at or below maximum pass unchanged.
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximum);
    }

    /** ResultKt.createFailure: returns a core.Failure (the type the callers instanceof-check). */
    public static Object createFailure(Throwable exception) {
        // Returned as Object so it fits a result slot; callers detect it with instanceof
        // core.Failure.
        return new core.Failure(exception);
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        // Throws the carried exception for a kotlin failure result.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** RangesKt.until(start, end). */
    public static util.ranges.IntRange until(int start, int end) {
        // end is exclusive: until(2, 5) gives 2, 3, 4, and end <= start is empty.
        return new util.ranges.IntRange(kotlin.ranges.RangesKt.until(start, end));
    }
}
