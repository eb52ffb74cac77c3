// Data-class hashCode/string-template outlines (R8; no library counterpart).
package helpers;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineHash(Object value, int acc, int multiplier) {
        // A null value contributes 0: acc 7, multiplier 31 gives 217.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineListHash(Object value, int acc, int multiplier) {
        // Same arithmetic as combineHash.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String build(StringBuilder builder, Object value, String tail) {
        // Example: builder holding "Item(id=", value 4, tail ")" gives "Item(id=4)". The builder
        // is changed in place.
        return builder.append(value).append(tail).toString();
    }
}
