/*
 * Scales a bitmap to a thumbnail, keeping its aspect ratio, as a suspendable task built like the
 * crop task: b copies it with a new continuation and i runs l on that copy.
 */
package app.camera;

import android.graphics.Bitmap;

import l5.w_2;

// 缩略图生成：最长边缩放到 120 像素
public final class ThumbnailTask extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CameraFragment controller;
    public final Bitmap source;

    // region Initialization

    public ThumbnailTask(CameraFragment controller, Bitmap source, w4.e_2 continuation) {
        super(continuation);
        this.controller = controller;
        this.source = source;
    }

    // endregion

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new ThumbnailTask(this.controller, this.source, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ThumbnailTask) b((w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        Bitmap bitmap = this.source;
        // The factor is 120 over the longer side, so 4000x3000 gives 0.03 and a 120x90 result,
        // while a 60x40 image is enlarged to 120x80.
        float max = (float) 120 / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int width = (int) (bitmap.getWidth() * max);
        // Truncation can reach 0 for a very thin image (1000x5 gives a height of 0), so each side
        // is raised to at least 1.
        if (width < 1) {
            width = 1;
        }
        int height = (int) (bitmap.getHeight() * max);
        if (height < 1) {
            height = 1;
        }
        // The true flag turns on filtering for a smoother scaled result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
