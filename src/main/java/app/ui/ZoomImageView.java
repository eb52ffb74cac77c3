/*
 * Image view that draws its drawable through an explicit matrix and lets the user pan with one
 * finger and pinch to zoom. Each size change refits the image through fitToWidth, which also
 * resets scale, fitScale and minScale. Every touch event is first fed to the ScaleGestureDetector,
 * whose ScaleListener updates scale and the shared matrix; onTouchEvent then pans only while
 * touchMode is 1, which a first-finger down sets, and returns it to 0 on up, cancel or a secondary
 * pointer lifting.
 */
package app.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ZoomImageView extends AppCompatImageView {
    public float lastX;
    public float lastY;
    /**
     * 0 idle, 1 panning after a down, 2 pinching as set by ScaleListener; mode 2 lasts until an
     * up, cancel or pointer-up.
     */
    public int touchMode;
    public final Matrix matrix = new Matrix();
    public float scale = 1.0f;
    public float fitScale = 1.0f;
    /**
     * Lower bound passed by ScaleListener; fitToWidth sets it to half the fit scale.
     */
    public float minScale = 1.0f;
    public final ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        super(context, null, 0);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        // The MATRIX scale type is needed for setImageMatrix to take effect; other scale types
        // make ImageView compute its own matrix.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    // Scales the image to 85% of the view width and centres it horizontally
    public final void fitToWidth() {
        Drawable drawable = getDrawable();
        // Before layout the width is 0, and a drawable without an intrinsic width reports -1, so
        // the fit is skipped instead of dividing by zero or going negative.
        if (drawable == null || getWidth() <= 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float width = (float) getWidth() / drawable.getIntrinsicWidth();
        this.fitScale = width;
        this.minScale = width * 0.5f;
        Matrix matrix = this.matrix;
        matrix.reset();
        // Example: a 1080px view and a 540px drawable give fitScale 2.0, minScale 1.0 and a
        // starting scale of 1.7; the scaled width 918 leaves (1080 - 918) / 2 = 81 pixels on each
        // side.
        float f = width * 0.85f;
        this.scale = f;
        matrix.postScale(f, f);
        // No vertical offset is applied, so the image stays pinned to the top of the view.
        float f2 = 0;
        matrix.postTranslate((getWidth() - (drawable.getIntrinsicWidth() * f)) / 2, f2);
        setImageMatrix(matrix);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToWidth();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        h4.a_2.s(event, "event");
        // The detector sees every event first, including the ones this method then uses for
        // panning.
        this.scaleDetector.onTouchEvent(event);
        int actionMasked = event.getActionMasked();
        // The action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel and 6 secondary
        // pointer up.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    if (this.touchMode == 1) {
                        float dx = event.getX() - this.lastX;
                        float dy = event.getY() - this.lastY;
                        Matrix matrix = this.matrix;
                        // Each move translates by the delta since the previous event and then
                        // stores the new position, so the pan never accumulates twice.
                        matrix.postTranslate(dx, dy);
                        setImageMatrix(matrix);
                        this.lastX = event.getX();
                        this.lastY = event.getY();
                    }
                    return true;
                }
                // Any other action, such as a second finger going down, leaves the mode unchanged.
                if (actionMasked != 3 && actionMasked != 6) {
                    return true;
                }
            }
            this.touchMode = 0;
        } else {
            this.lastX = event.getX();
            this.lastY = event.getY();
            this.touchMode = 1;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true;
    }
}
