// Data-class hashCode/toString outlines (R8; no library counterpart).
package support;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashCombine(Object value, int acc, int multiplier) {
        // Integer arithmetic wraps on overflow, as hashCode allows; e.g. value hash 5, acc 3 and
        // multiplier 31 give 248.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashCombineBoolean(Object value, int acc, int multiplier) {
        // A boxed Boolean hashes to 1231 for true and 1237 for false.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashList(Object value, int acc, int multiplier) {
        // A List value hashes by its elements, so equal lists give equal steps.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashCombineList(Object value, int acc, int multiplier) {
        // Same formula as the other hash steps; only the name differs.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int addHashCode(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String appendLast(StringBuilder builder, Object value, String tail) {
        // A null value is appended as the text null.
        return builder.append(value).append(tail).toString();
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String appendFinal(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String appendLastInt(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String appendAndToString(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** The loader entry's destroy call in the cleared store; the entry type was removed by R8, so nothing to hand on to. */
    public static void close(Object entry) {
    }
}
