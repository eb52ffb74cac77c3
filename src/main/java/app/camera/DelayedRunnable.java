/*
 * Work posted for later against the camera fragment: either restoring the clarity button after its
 * lockout or pushing the window to maximum brightness. Each mode first checks that the view or
 * activity it needs still exists.
 */
package app.camera;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.view.WindowManager;

import runtime.RuntimeHelpers;

import app.ui.binding.CaptureBinding;

public final class DelayedRunnable implements Runnable {

    public final int mode; // 0 = re-enable the clarity button, otherwise = full screen brightness
    public final CameraFragment owner;

    public DelayedRunnable(CameraFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        CameraFragment fragment = this.owner;
        ColorMatrix colorMatrix = CameraFragment.enhanceMatrix;

        if (mode == 0) {
            RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
            CaptureBinding captureBinding;
            // The binding is checked because the task runs after a delay, and the fragment's views
            // may be gone by then; in that case nothing happens.
            if (fragment.binding != null) {
                ((CaptureBinding) fragment.binding).btnClarity.setEnabled(true);
                captureBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(captureBinding);
                captureBinding.btnClarity.setAlpha(1.0f);
            }
        } else {
            RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
            Activity activity = fragment.getActivity();
            // Skipped when the fragment is no longer attached to an activity.
            if (activity != null) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.screenBrightness = 1.0f;
                activity.getWindow().setAttributes(attributes);
            }
        }
    }
}
