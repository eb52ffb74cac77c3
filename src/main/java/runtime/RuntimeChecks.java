// Stands for kotlin.jvm.internal.Intrinsics + kotlin.ResultKt (the members the callers use, each handing on to the real one).
package runtime;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
