/*
 * Pairs a carousel layout manager with a mode value that keyline drawing reads to choose which
 * padded edges to use; the superclass receives the first integer.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import layoutaxis.AxisSpec;

public final class CarouselLayoutSpec extends AxisSpec {
    public final int mode;

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutSpec(int i, CarouselLayoutManager carouselLayoutManager, int i2) {
        super(i);
        this.mode = i2;
        this.layoutManager = carouselLayoutManager;
    }
}
