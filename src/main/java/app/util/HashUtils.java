// Data-class hashCode outlines (R8) and the trimmed text of an input field.
package app.util;

public final class HashUtils {
    private HashUtils() {
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combineInt(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashCombine(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashInt(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** The field's text, trimmed (StringsKt.trim). */
    public static String getText(android.widget.TextView view) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(view.getText())).toString();
    }
}
