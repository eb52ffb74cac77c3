// Stands for kotlin.text.StringsKt (trim, split).
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextExtensions {
    private TextExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
