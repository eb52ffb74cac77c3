/*
 * Draws debug keyline lines over a carousel RecyclerView. For each keyline marker, onDraw sets a
 * blended colour and draws one line. Its extent comes from the layout manager's spec mode and
 * padding: a vertical line at x=0 in horizontal carousels, a horizontal line at y=0 otherwise.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;

import colorutil.ColorHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.ItemDecorationBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DebugKeylineDecoration extends ItemDecorationBase {
    /**
     * One paint is shared by every keyline; its width and colour are reset on each draw.
     */
    public final Paint paint = new Paint();

    public final List<KeylineMarker> keylines = Collections.unmodifiableList(new ArrayList<>());

    public DebugKeylineDecoration() {
        // These are starting values only; onDraw replaces the stroke width with a dimension
        // resource.
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The width is read from resources on every draw, so it follows the current configuration.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineMarker keyline : this.keylines) {
            keyline.getClass();
            ThreadLocal threadLocal = ColorHelper.tempArray;
            // This is the interpolation weight for the first colour. Since the second colour's
            // weight is 0, the argb blend returns the first colour's channels, e.g. red = red1*1 +
            // red2*0.
            float f = 1.0f - 0.0f;
            paint.setColor(Color.argb((int) ((Color.alpha(-65281) * f) + Color.alpha(-16776961) * 0.0f), (int) ((Color.red(-65281) * f) + Color.red(-16776961) * 0.0f), (int) ((Color.green(-65281) * f) + Color.green(-16776961) * 0.0f), (int) ((Color.blue(-65281) * f) + Color.blue(-16776961) * 0.0f)));
            // Horizontal carousels get a vertical line, and the spec mode decides whether top and
            // bottom padding are excluded.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                keyline.getClass();
                CarouselLayoutSpec startSpec = ((CarouselLayoutManager) recyclerView.getLayoutManager()).layoutSpec;
                int top = 0;
                // Mode 0 starts at the top edge (0); any other mode starts below the top padding.
                switch (startSpec.mode) {
                    case 0:
                        break;
                    default:
                        top = startSpec.layoutManager.getPaddingTop();
                        break;
                }
                keyline.getClass();
                CarouselLayoutSpec carouselLayoutSpec = ((CarouselLayoutManager) recyclerView.getLayoutManager()).layoutSpec;
                int bottom;
                // Mode 0 runs the full height; other modes stop above the bottom padding, e.g.
                // height 400 with padding 16 gives 384.
                switch (carouselLayoutSpec.mode) {
                    case 0:
                        bottom = carouselLayoutSpec.layoutManager.mHeight;
                        break;
                    default:
                        bottom = carouselLayoutSpec.layoutManager.mHeight - carouselLayoutSpec.layoutManager.getPaddingBottom();
                        break;
                }
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                CarouselLayoutSpec startSpec2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).layoutSpec;
                int left = 0;
                // Unlike the vertical case, mode 0 here is the padded one: it starts after the
                // left padding, while other modes start at 0.
                switch (startSpec2.mode) {
                    case 0:
                        left = startSpec2.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                keyline.getClass();
                CarouselLayoutSpec carouselLayoutSpec2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).layoutSpec;
                int right;
                // Mode 0 stops before the right padding, e.g. width 1080 minus 24 gives 1056;
                // other modes use the full width.
                switch (carouselLayoutSpec2.mode) {
                    case 0:
                        right = carouselLayoutSpec2.layoutManager.mWidth - carouselLayoutSpec2.layoutManager.getPaddingRight();
                        break;
                    default:
                        right = carouselLayoutSpec2.layoutManager.mWidth;
                        break;
                }
                keyline.getClass();
                // The line is drawn at y=0 across the computed left-to-right span.
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
