// Stands for kotlin.jvm.internal.Intrinsics (checkNotNullParameter / checkNotNullExpressionValue).
package app.util;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
