// runtime.Checks under the name RuntimeHelpers, plus BuildersKt.withContext and RangesKt.until.
package runtime;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuntimeHelpers extends Checks {
    private RuntimeHelpers() {
    }

    /** BuildersKt.withContext(context, block, continuation). */
    public static Object withContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, Object continuation) {
        // The continuation arrives typed as Object and is cast here, so passing anything that is
        // not a kotlin Continuation throws ClassCastException before block runs.
        return kotlinx.coroutines.BuildersKt.withContext(context,
                block, (kotlin.coroutines.Continuation) continuation);
    }

    /** RangesKt.until(start, end). */
    public static util.ranges.IntRange until(int start, int end) {
        // The end is excluded: until(2, 5) covers 2, 3, 4, and any end at or below start gives an
        // empty range.
        return new util.ranges.IntRange(kotlin.ranges.RangesKt.until(start, end));
    }
}
