// coil.transform.RoundedCornersTransformation(radius); hands on to the real transformation.
package transform;

import android.graphics.Bitmap;

import coil.size.Size;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

public final class RoundedCorners implements Transformation {
    public final RoundedCornersTransformation real;

    public RoundedCorners(float radius) {
        this.real = new RoundedCornersTransformation(radius);
    }

    @Override
    public String getCacheKey() {
        return real.getCacheKey();
    }

    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return real.transform(input, size, continuation);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCorners && real.equals(((RoundedCorners) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
