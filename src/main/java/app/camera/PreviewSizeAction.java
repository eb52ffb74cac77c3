/*
 * Applies a newly reported preview size on the camera screen. It stores width, height and a ready
 * flag in the view model, fits the preview view to the matching aspect ratio, and re-enables the
 * clarity button.
 */
package app.camera;

import cn.norbevia.mxjpad.AspectTextureView;

// 预览尺寸回调
public final class PreviewSizeAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final CameraFragment controller;
    public final int width;
    public final int height;

    // region Initialization

    public PreviewSizeAction(CameraFragment controller, int width, int height) {
        super(0);
        this.controller = controller;
        this.width = width;
        this.height = height;
    }

    // endregion

    @Override
    public final Object invoke() {
        CameraViewModel viewModel = this.controller.getViewModel();
        int previewWidth = this.width;
        viewModel.previewWidth.f(Integer.valueOf(previewWidth));
        int previewHeight = this.height;
        viewModel.previewHeight.f(Integer.valueOf(previewHeight));
        viewModel.previewReady.f(Boolean.TRUE);
        AspectTextureView aspectTextureView = this.controller.binding.preview;
        float aspectRatio;
        // The ratio is width over height, so 1280x720 gives about 1.78. A zero or negative side
        // gives 0 instead of dividing by zero.
        if (previewWidth > 0 && previewHeight > 0) {
            aspectRatio = (float) previewWidth / previewHeight;
        } else {
            aspectRatio = 0.0f;
        }
        // Layout is requested only when the ratio actually changes, so repeated reports of the
        // same size skip the relayout.
        if (aspectRatio != aspectTextureView.aspectRatio) {
            aspectTextureView.aspectRatio = aspectRatio;
            aspectTextureView.requestLayout();
            aspectTextureView.applyAspectTransform();
        }

        // The transform is applied again here even when the ratio did not change, so a size change
        // applies it twice.
        this.controller.binding.preview.applyAspectTransform();
        // 预览流已建立，取消待执行的隐藏任务并启用清晰度按钮
        this.controller.binding.btnClarity.removeCallbacks(this.controller.hideTask);
        this.controller.binding.btnClarity.setEnabled(true);
        this.controller.binding.btnClarity.setAlpha(1.0f);
        return s4.k_2.a;
    }

}
