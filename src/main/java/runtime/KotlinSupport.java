// Stands for kotlin.jvm.internal.Intrinsics + kotlin.ResultKt (the members the callers use, each handing on to the real one).
package runtime;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class KotlinSupport {
    private KotlinSupport() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** RangesKt.until(start, end). */
    public static util.ranges.IntRange until(int start, int end) {
        return new util.ranges.IntRange(kotlin.ranges.RangesKt.until(start, end));
    }
}
