// Stands for R8-merged kotlin.text.StringsKt members.
package k5;

public final class k_2 {
    private k_2() {
    }

    /** StringsKt.trim(text). */
    public static CharSequence K0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** StringsKt.contains(text, other, ignoreCase = false). */
    public static boolean g0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    /** StringsKt.isBlank(text). */
    public static boolean q0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** StringsKt.replace(text, oldValue, newValue, ignoreCase = false). */
    public static String y0(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
