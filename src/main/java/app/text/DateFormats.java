// Stands for kotlin.text.StringsKt.take(String, n) (argument order as called: n first).
package app.text;

import kotlin.text.StringsKt;

public final class DateFormats {
    private DateFormats() {
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String prefix(int n, String text) {
        return StringsKt.take(text, n);
    }
}
