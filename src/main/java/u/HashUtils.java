// The trimmed text of an input field (app helper; hands on to kotlin.text.StringsKt.trim).
package u;

public final class HashUtils {
    private HashUtils() {
    }

    /** The field's text, trimmed (StringsKt.trim). */
    public static String getText(android.widget.TextView view) {
        // String.valueOf turns a null text into "null" instead of failing.
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(view.getText())).toString();
    }
}
