// Data-class hashCode/toString outlines (R8; no library counterpart).
package util;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineList(Object value, int acc, int multiplier) {
        // With multiplier 31, a hash of 5 and an acc of 2 give (5 + 2) * 31 = 217. Overflow wraps.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineString(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineHash(Object value, int acc, int multiplier) {
        // Same step as combineList and combineString.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String appendField(StringBuilder builder, Object value, String tail) {
        // A null value is appended as "null". The builder keeps the finished text, so a later
        // append continues it.
        return builder.append(value).append(tail).toString();
    }
}
