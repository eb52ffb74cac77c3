// Data-class hashCode/toString outlines (R8) and the app's small view-building helpers.
package app.view;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical). */
    public static android.widget.LinearLayout createLinearLayout(android.content.Context context, int orientation) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical) and gravity. */
    public static android.widget.LinearLayout linearLayout(android.content.Context context, int orientation, int gravity) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        return layout;
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String finish(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String finishToString(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashBoolean(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int hashObject(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }

    /** Data-class hashCode step: (hash(value) + acc) * multiplier (value boxed, null hashes to 0). */
    public static int combine(Object value, int acc, int multiplier) {
        return (java.util.Objects.hashCode(value) + acc) * multiplier;
    }
}
