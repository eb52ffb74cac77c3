// Data-class hashCode/toString outlines (R8; no library counterpart).
package common;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashStep(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String closeToString(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
