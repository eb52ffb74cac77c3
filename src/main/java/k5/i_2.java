// Stands for R8-merged kotlin.text.StringsKt members (StringNumberConversions).
package k5;

public final class i_2 {
    private i_2() {
    }

    /** StringsKt.toDoubleOrNull(text). */
    public static Double c0(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
