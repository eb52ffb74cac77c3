// The app's small view-building helpers (no library counterpart).
package app.views;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** A TextView with the given text and size in sp. */
    public static android.widget.TextView createTextView(android.content.Context context, CharSequence text, float textSizeSp) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(text);
        view.setTextSize(textSizeSp);
        return view;
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical). */
    public static android.widget.LinearLayout createLinearLayout(android.content.Context context, int orientation) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /** Sets text, size in sp and a colour given as "#RRGGBB". */
    public static void applyTextStyle(android.widget.TextView view, CharSequence text, float textSizeSp, String color) {
        view.setText(text);
        view.setTextSize(textSizeSp);
        view.setTextColor(android.graphics.Color.parseColor(color));
    }
}
