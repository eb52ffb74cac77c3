// Stands for kotlin.jvm.internal.Intrinsics.checkNotNull(value, message).
package checks;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Intrinsics.checkNotNull(value, message). */
    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
