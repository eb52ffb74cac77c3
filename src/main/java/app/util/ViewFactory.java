// The app's small view-building helper (no library counterpart).
package app.util;

public final class ViewFactory {
    private ViewFactory() {
    }

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical) and gravity. */
    public static android.widget.LinearLayout createLinearLayout(android.content.Context context, int orientation, int gravity) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        return layout;
    }
}
