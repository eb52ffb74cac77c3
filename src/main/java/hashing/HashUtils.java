// Data-class hashCode outlines (R8; no library counterpart).
package hashing;

public final class HashUtils {
    private HashUtils() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int intHash(Object value, int acc, int multiplier) {
        // Example: value 5, acc 0, multiplier 31 gives 155. Overflow wraps silently, as int hash
        // codes do.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combine(Object value, int acc, int multiplier) {
        // Same arithmetic as intHash, so results are interchangeable.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int addHashCode(Object value, int acc, int multiplier) {
        // Same arithmetic as intHash and combine.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }
}
