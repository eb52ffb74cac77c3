// Stands for R8-merged kotlin.text.StringsKt members (_Strings).
package k5;

public final class l_2 {
    private l_2() {
    }

    /** StringsKt.take(text, n). */
    public static String M0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
