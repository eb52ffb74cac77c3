/*
 * Supplies, on each call, the current bottom inset (kind 0) or top inset (any other kind), in
 * pixels, of the owning activity's decor view. invoke forwards to getInset for every kind, and
 * getInset reads the root window insets of type 7. When the view has no root insets yet, it falls
 * back to 24dp converted with the owner's density.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetSupplier extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    /**
     * 0 selects the bottom inset, any other value the top.
     */
    public final int kind;
    public final GestureState owner;

    public InsetSupplier(GestureState zoomImageView, int i) {
        super(0);
        this.kind = i;
        this.owner = zoomImageView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches are identical, so the kind only matters inside getInset.
                return getInset();
            default:
                return getInset();
        }
    }

    public final Integer getInset() {
        int i = this.kind;
        GestureState zoomImageView = this.owner;
        switch (i) {
            case 0: {
                View decorView = zoomImageView.activity.getWindow().getDecorView();
                h4.a_2.r(decorView, "getDecorView(...)");
                WindowInsetsCompat inset = ViewCompat.getRootWindowInsets(decorView);
                Insets insets2;
                // Example: at density 2.75 with no root insets the result is (int) (2.75 * 24) =
                // 66 pixels.
                return Integer.valueOf((inset == null || (insets2 = inset.getInsets(7)) == null) ? (int) (zoomImageView.density * 24) : insets2.bottom);
            }
            default: {
                View decorView2 = zoomImageView.activity.getWindow().getDecorView();
                h4.a_2.r(decorView2, "getDecorView(...)");
                WindowInsetsCompat inset2 = ViewCompat.getRootWindowInsets(decorView2);
                Insets insets;
                return Integer.valueOf((inset2 == null || (insets = inset2.getInsets(7)) == null) ? (int) (zoomImageView.density * 24) : insets.top);
            }
        }
    }
}
