// The app's own small view-building helpers (Java view of the extension functions in views/ViewBuilders.kt) plus a string-template helper.
package views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical). */
    public static LinearLayout createLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        // Orientation is set before the layout is returned, so callers get it ready to take
        // children.
        layout.setOrientation(orientation);
        return layout;
    }

    /** Sets text, size in sp and a colour given as "#RRGGBB". */
    public static void styleText(TextView textView, String text, float textSizeSp, String color) {
        textView.setText(text);
        // setTextSize(float) uses sp, so 16f stays 16sp at every density.
        textView.setTextSize(textSizeSp);
        // This runs after the text and size are set. An unparsable colour throws here and leaves
        // those two already applied.
        textView.setTextColor(Color.parseColor(color));
    }

    /** Ends a string template: appends the number and the tail, then builds the string. */
    public static String buildText(StringBuilder builder, int value, String tail) {
        // The int is appended as decimal digits: builder "共 ", value 2 and tail " 份" give "共 2 份".
        return builder.append(value).append(tail).toString();
    }
}
