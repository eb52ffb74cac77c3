// The app's own helper: an EditText's text trimmed as Kotlin's CharSequence.trim() does (kotlin.text.StringsKt.trim).
package input;

import android.widget.EditText;

public final class InputUtils {
    private InputUtils() {
    }

    public static String trim(EditText editText) {
        // Strips leading and trailing whitespace by Char.isWhitespace, which covers more than
        // String.trim.
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
    }
}
