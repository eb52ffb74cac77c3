// Data-class hashCode outline (R8; no library counterpart).
package utils;

public final class HashCodes {
    private HashCodes() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineInt(Object value, int acc, int multiplier) {
        // Overflow wraps, as hashCode allows. A null value adds 0, so (null, 4, 31) gives 124.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }
}
