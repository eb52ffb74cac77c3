/*
 * Immutable set of four corner shapes, plus a shared zero-size corner constant.
 */
package app.button;

import app.shape.CornerShape;
import app.shape.FixedCornerSize;

public final class ShapeCorners {
    public final CornerShape topLeft;
    public final CornerShape topRight;
    public final CornerShape bottomLeft;
    public final CornerShape bottomRight;
    public static final FixedCornerSize zeroCornerSize = new FixedCornerSize(0.0F);

    /**
     * Parameters come as topLeft, bottomRight, topRight, bottomLeft, which is not clockwise, so
     * callers must pass them in exactly that order.
     */
    public ShapeCorners(CornerShape topLeft, CornerShape bottomRight, CornerShape topRight, CornerShape bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
