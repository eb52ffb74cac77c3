/*
 * Binds a typeface to a view through the shared typeface base, passing no font spec.
 */
package app.carousel;

import android.graphics.Typeface;
import android.view.View;

import fonts.FontSpec;

import styling.TypefaceViewBase;

public final class CarouselViewStyle extends TypefaceViewBase {
    public CarouselViewStyle(View view, Typeface typeface) {
        super(view, typeface, (FontSpec) null);
    }
}
