/*
 * Applies pinch gestures to a ZoomImageView: a gesture begins by setting the view's touchMode to
 * 2, and each scale step computes a new scale, post-scales the view's shared matrix about the
 * gesture focus and reapplies it.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView owner;

    public ScaleListener(ZoomImageView zoomImageView) {
        this.owner = zoomImageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        h4.a_2.s(detector, "detector");
        ZoomImageView owner = this.owner;
        float scale = owner.scale;
        // Keep the zoom between the minimum scale and five times the fit scale
        float newScale = h4.a_2.t(detector.getScaleFactor() * scale, owner.minScale, owner.fitScale * 5.0F);
        // The matrix receives the ratio rather than the absolute scale because it already holds
        // the previous zoom; going from scale 1.0 to 1.2 posts a factor of 1.2.
        float factor = newScale / owner.scale;
        owner.scale = newScale;
        owner.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        owner.setImageMatrix(owner.matrix);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        h4.a_2.s(detector, "detector");
        // Mode 2 stops ZoomImageView.onTouchEvent from panning on move events, since it pans only
        // in mode 1.
        this.owner.touchMode = 2;
        return true;
    }
}
