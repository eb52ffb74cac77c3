package app.ui;

import android.view.View;

import java.util.WeakHashMap;

import app.viewtree.i2_2;
import app.viewtree.n0_2;
import app.viewtree.x0_2;

/**
 * Lazily evaluated inset for GestureState: kind 0 yields the bottom value of the inset set queried
 * with 7, any other kind the top value.
 */
public final class InsetSupplier extends e5.j_2 implements d5.a_2 {

    public final int kind;
    public final GestureState owner;

    public InsetSupplier(GestureState zoomImageView, int i) {
        super(0);
        this.kind = i;
        this.owner = zoomImageView;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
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
                WeakHashMap weakHashMap = x0_2.a;
                i2_2 inset = n0_2.a(decorView);
                d0.c_2 insets2;
                // With no insets available, falls back to 24dp in pixels, e.g. density 2.75 gives
                // 66.
                return Integer.valueOf((inset == null || (insets2 = inset.a.f(7)) == null) ? (int) (zoomImageView.density * 24) : insets2.d);
            }
            default: {
                View decorView2 = zoomImageView.activity.getWindow().getDecorView();
                h4.a_2.r(decorView2, "getDecorView(...)");
                WeakHashMap weakHashMap2 = x0_2.a;
                i2_2 inset2 = n0_2.a(decorView2);
                d0.c_2 insets;
                return Integer.valueOf((inset2 == null || (insets = inset2.a.f(7)) == null) ? (int) (zoomImageView.density * 24) : insets.b);
            }
        }
    }
}
