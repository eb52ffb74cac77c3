// Data-class toString outline (R8), a JSON field helper and the app's small view-building helpers (no library counterpart).
package ui;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    public static String appendValue(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical). */
    public static android.widget.LinearLayout linearLayout(android.content.Context context, int orientation) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical) and gravity. */
    public static android.widget.LinearLayout linearLayoutWithGravity(android.content.Context context, int orientation, int gravity) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        // Gravity places the children, e.g. Gravity.CENTER centres them in the layout.
        layout.setGravity(gravity);
        return layout;
    }

    /** A string field read under its camelCase key, falling back to the snake_case key; empty gives null. */
    public static String optFirstNonEmpty(org.json.JSONObject json, String camelKey, String snakeKey) {
        // A JSON null counts as absent (optString would give "null").
        String value = !json.isNull(snakeKey) ? json.optString(snakeKey) : json.isNull(camelKey) ? null : json.optString(camelKey);
        // An empty string counts as absent too, so callers get null for both cases.
        return value == null || value.length() == 0 ? null : value;
    }

    /** String template: head + value. */
    public static String concat(String head, Object value) {
        // A null value prints as null, e.g. concat("x=", null) gives "x=null".
        return head + value;
    }
}
