/*
 * Handles the boolean result of a runtime permission request for the camera fragment, choosing
 * camera or microphone handling by mode. A grant starts the camera or enables the controller's
 * microphone and refreshes the sound button. A denial only gives feedback: toasts, plus a
 * view-model message for the camera case. The microphone grant path performs the same steps as the
 * enable branch of the sound button's click handling in ControlClickListener.
 */
package app.camera;

import android.graphics.ColorMatrix;

import androidx.activity.result.ActivityResultCallback;

import runtime.RuntimeHelpers;

import app.ui.ToastHelper;

import app.camera2.UvcCameraController;

import app.ui.binding.CaptureBinding;

public final class CallbackHandler implements ActivityResultCallback<Boolean> {

    public final int mode; // 0 = camera permission, otherwise = mic permission
    public final CameraFragment owner;

    public CallbackHandler(CameraFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        // The result is unboxed directly, so a null result would throw here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CameraFragment fragment = this.owner;
        ColorMatrix colorMatrix = CameraFragment.enhanceMatrix;

        if (mode == 0) {
            RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
            if (booleanValue) {
                fragment.startCamera();
            } else {
                ToastHelper.showError("需要相机权限才能访问 UVC 摄像头");
                fragment.getViewModel().messages.showMessage("需要相机权限");
            }
        } else {
            RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
            if (booleanValue) {
                CharSequence charSequence;
                UvcCameraController uvcCameraController = fragment.camera;
                // With no controller yet the microphone is not enabled, but the button is still
                // relabelled below.
                if (uvcCameraController != null) {
                    uvcCameraController.setMicEnabled(true);
                }
                // The selected state is read from the view model's isMicOn rather than from the
                // grant, while the label is always set to its ON form.
                boolean isMicOn = fragment.getViewModel().isMicOn();
                CaptureBinding captureBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(captureBinding);
                charSequence = "声控 ON";
                captureBinding.btnSound.setText(charSequence);
                captureBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(captureBinding);
                captureBinding.btnSound.setSelected(isMicOn);
            } else {
                ToastHelper.showWarning("需要麦克风权限才能使用声控拍照");
            }
        }
    }
}
