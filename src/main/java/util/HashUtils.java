// Data-class hashCode outlines (R8), a string template and the trimmed text of an input field.
package util;

public final class HashUtils {
    private HashUtils() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineHash(Object value, int acc, int multiplier) {
        // Overflow wraps silently, as hashCode allows. With value 3, acc 0 and multiplier 31 the
        // result is (3 + 0) * 31 = 93.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combine(Object value, int acc, int multiplier) {
        // Same step as combineHash. A null value adds 0, so (null, 4, 31) gives 124.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashInt(Object value, int acc, int multiplier) {
        // Same step again. A boxed Integer hashes to its own value, so (7, 1, 31) gives 248.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineIntHash(Object value, int acc, int multiplier) {
        // Same step as the three above.
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** The field's text, trimmed (StringsKt.trim). */
    public static String textOf(android.widget.TextView view) {
        // StringsKt.trim strips leading and trailing whitespace, so a field holding only blanks
        // gives an empty string.
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(view.getText())).toString();
    }

    /** String template: head + value + tail. */
    public static String concat(String head, Object value, String tail) {
        // Java concatenation writes a null value as "null".
        return head + value + tail;
    }
}
