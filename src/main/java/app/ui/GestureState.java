/*
 * Captures, from one activity, the window measurements a touch handler needs: screen density, a
 * 24dp edge width in pixels, the system touch slop and the screen width, plus top and bottom inset
 * values built around InsetSupplier instances. The pixel fields are final and read once in the
 * constructor, so a later rotation or resize is not reflected in them. The down position and the
 * tracking and dragging flags are left for callers to update.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;

public final class GestureState {
    public float downX;
    public float downY;
    public boolean tracking;
    public boolean dragging;
    public final Activity activity;
    public final View decorView;
    public final float density;
    public final float edgeSize;
    public final int touchSlop;
    public final int screenWidth;
    public final s4.g_2 topInset;
    public final s4.g_2 bottomInset;

    public GestureState(Activity activity) {
        h4.a_2.s(activity, "activity");
        this.activity = activity;
        View decorView = activity.getWindow().getDecorView();
        h4.a_2.r(decorView, "getDecorView(...)");
        this.decorView = decorView;
        this.density = activity.getResources().getDisplayMetrics().density;
        // Edge region of 24dp
        this.edgeSize = this.density * 24.0F;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Kind 1 makes the supplier report the top inset and kind 0 the bottom inset, matching the
        // field each one feeds.
        InsetSupplier topSupplier = new InsetSupplier(this, 1);
        this.topInset = new s4.g_2(topSupplier);
        InsetSupplier bottomSupplier = new InsetSupplier(this, 0);
        this.bottomInset = new s4.g_2(bottomSupplier);
    }
}
