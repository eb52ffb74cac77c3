// Stands for kotlin.text.StringsKt (trim, replace, startsWith, substring(IntRange)).
package app.text;

import kotlin.text.StringsKt;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** StringsKt.substring(CharSequence, IntRange): the part of the text the delimited range covers. */
    public static String split(CharSequence text, app.regex.Delimiter delimiter) {
        return StringsKt.substring(text, delimiter.range);
    }
}
