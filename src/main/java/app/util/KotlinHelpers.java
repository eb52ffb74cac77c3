// Stands for kotlin.jvm.internal.Intrinsics, kotlin.ResultKt and kotlin.ranges.RangesKt.until (R8-merged).
package app.util;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** RangesKt.until(from, to); the returned range is the most derived of the app's range names. */
    public static util.ranges.IntRange until(int from, int to) {
        return new util.ranges.IntRange(kotlin.ranges.RangesKt.until(from, to));
    }
}
