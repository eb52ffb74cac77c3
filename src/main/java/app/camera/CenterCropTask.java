/*
 * Crops a bitmap to its centre as a suspendable task. l divides each side by scale, keeps at least
 * one pixel, and cuts that rectangle from the middle of the source. b copies the task with a new
 * continuation and i runs l on that copy, so each run works on its own instance.
 */
package app.camera;

import android.graphics.Bitmap;

import l5.w_2;

// 按倍数对位图居中裁剪
public final class CenterCropTask extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CameraFragment controller;
    public final Bitmap source;
    public final float scale;

    // region Initialization

    public CenterCropTask(CameraFragment cameraFragment, Bitmap bitmap, float scale, w4.e_2 continuation) {
        super(continuation);
        this.controller = cameraFragment;
        this.source = bitmap;
        this.scale = scale;
    }

    // endregion

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new CenterCropTask(this.controller, this.source, this.scale, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((CenterCropTask) b((w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        Bitmap bitmap = this.source;
        float sourceWidth = bitmap.getWidth();
        float scale = this.scale;
        // Sizes are truncated to int. A 1920x1080 source at scale 2.0 gives a 960x540 crop
        // starting at left 480 and top 270. At scale 1.0 the crop covers the whole bitmap.
        int cropWidth = (int) (sourceWidth / scale);
        if (cropWidth < 1) {
            cropWidth = 1;
        }
        int cropHeight = (int) (bitmap.getHeight() / scale);
        if (cropHeight < 1) {
            cropHeight = 1;
        }
        int left = (bitmap.getWidth() - cropWidth) / 2;
        if (left < 0) {
            left = 0;
        }
        int top = (bitmap.getHeight() - cropHeight) / 2;
        return Bitmap.createBitmap(bitmap, left, top >= 0 ? top : 0, cropWidth, cropHeight);
    }

}
