/*
 * Measures a FrameLayout so its height follows its width: with a positive aspect ratio the width
 * becomes exact and the height is width divided by the ratio; otherwise FrameLayout measures
 * normally.
 */
package app.client;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        if (size <= 0) {
            // Fallback width: screen width minus margins, split into five columns
            float f = getResources().getDisplayMetrics().density;
            // Example: a 1080 px wide screen at density 2 gives (1080 − 240) / 5 = 168 px.
            size = (int) ((getResources().getDisplayMetrics().widthPixels - (120 * f)) / 5);
        }
        if (this.aspectRatio > 0.0f) {
            // 1073741824 is MeasureSpec.EXACTLY; at ratio 1.7777778 a 320 px width yields a 180 px
            // height.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec((int) (size / this.aspectRatio), 1073741824));
        } else {
            super.onMeasure(i, i2);
        }
    }

    public final void setAspectRatio(float f) {
        this.aspectRatio = f;
    }
}
