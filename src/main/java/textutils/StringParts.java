// Stands for kotlin.text.StringsKt.split(CharSequence, vararg String).
package textutils;

import java.util.List;

public final class StringParts {
    private StringParts() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
