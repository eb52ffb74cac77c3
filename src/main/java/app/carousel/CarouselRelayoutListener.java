/*
 * Watches a view's layout bounds and, when any edge differs from the previous bounds, posts an
 * indexed task carrying the carousel layout manager so it runs after the current layout pass. Both
 * branches of the kind switch do the same thing, so kind does not change the outcome.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import common.IndexedRunnable;

public final class CarouselRelayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselRelayoutListener(CarouselLayoutManager carouselLayoutManager, int i) {
        this.kind = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.kind;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (i9) {
            case 0:
                // Throws NullPointerException here if the manager is null, before any task is
                // posted.
                carouselLayoutManager.getClass();
                // Comparing all four new edges with the old ones avoids posting when a pass leaves
                // the bounds as they were, e.g. (0,0,100,50) followed by (0,0,100,50).
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(new IndexedRunnable(13, carouselLayoutManager));
                    return;
                }
                return;
            default:
                carouselLayoutManager.getClass();
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(new IndexedRunnable(13, carouselLayoutManager));
                    return;
                }
                return;
        }
    }
}
