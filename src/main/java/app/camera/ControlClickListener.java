/*
 * Routes each tap on the capture screen's control buttons to one of twelve actions, chosen by the
 * action index fixed at construction. Toggle actions read a Boolean from the fragment's view
 * model, store its negation, then mirror the stored value onto the matching button in the
 * fragment's binding. The other actions navigate to a tab, set a zoom level, trigger capture,
 * switch the microphone, pause or reconnect the UVC camera, or pick the next color mode. Actions
 * that touch the binding check it for null, so a click arriving after the binding is cleared would
 * throw at those checks.
 */
package app.camera;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.norbevia.mxjpad.AspectTextureView;
import cn.norbevia.mxjpad.MainActivity;

import com.serenegiant.usb.USBMonitor;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.Dispatchers;

import helpers.KotlinHelpers;

import runtime.RuntimeHelpers;

import app.camera2.ColorPresets;
import app.camera2.FrameRateTracker;
import app.camera2.UsbDeviceScanJob;
import app.camera2.UvcCameraController;

import app.ui.binding.CaptureBinding;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 select a case below; any other value, such as 11, falls to the default
     * color-mode cycling.
     */
    public final int action;
    public final CameraFragment owner;

    public ControlClickListener(CameraFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment fragment = this.owner;
        ColorMatrix colorMatrix = CameraFragment.enhanceMatrix;

        switch (action) {
            // Switches to tab 0 through MainActivity; in any other host activity the click does
            // nothing.
            case 0:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
                if (mainActivity != null) {
                    mainActivity.onTabClicked(0);
                    return;
                }
                return;
            case 1:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                // Null is read as false and true ^ value negates it, so the first tap on an unset
                // flag turns enhancement on; the guide, freeze and clarity toggles follow the same
                // pattern.
                MutableLiveData enhanceEnabled = (MutableLiveData) fragment.getViewModel().enhanceEnabled;
                Boolean enhanceValue = (Boolean) enhanceEnabled.getValue();
                if (enhanceValue == null) {
                    enhanceValue = Boolean.FALSE;
                }
                enhanceEnabled.setValue(Boolean.valueOf(true ^ enhanceValue.booleanValue()));
                // The value is read back from the LiveData instead of reusing the computed one;
                // setValue updates it synchronously, so both agree when called on the main thread.
                Boolean enhanceResult = (Boolean) enhanceEnabled.getValue();

                boolean enhanceOn = enhanceResult != null ? enhanceResult.booleanValue() : false;
                CaptureBinding captureBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(captureBinding);
                captureBinding.btnEnhance.setSelected(enhanceOn);

                // After the toggle, the current color mode (0 when unset) is applied again through
                // the fragment.
                Integer num = (Integer) fragment.getViewModel().colorMode.getValue();
                if (num == null) {
                    num = 0;
                }
                fragment.applyColorMode(num.intValue());
                return;
            case 2:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                MutableLiveData guideEnabled = (MutableLiveData) fragment.getViewModel().guideEnabled;
                Boolean guideValue = (Boolean) guideEnabled.getValue();
                if (guideValue == null) {
                    guideValue = Boolean.FALSE;
                }
                guideEnabled.setValue(Boolean.valueOf(true ^ guideValue.booleanValue()));
                Boolean guideResult = (Boolean) guideEnabled.getValue();
                boolean guideOn = guideResult != null ? guideResult.booleanValue() : false;
                CaptureBinding guideBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(guideBinding);
                guideBinding.btnGuide.setSelected(guideOn);
                return;
            case 3:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                // A TRUE micPermission value is treated here as the microphone being on, so this
                // branch switches it off and restores the plain button label.
                if (RuntimeHelpers.areEqual(fragment.getViewModel().micPermission.getValue(), Boolean.TRUE)) {
                    CharSequence charSequence;
                    UvcCameraController micController = fragment.camera;
                    if (micController != null) {
                        micController.setMicEnabled(false);
                    }
                    boolean isMicOn = fragment.getViewModel().isMicOn();
                    CaptureBinding soundBinding = fragment.binding;
                    RuntimeHelpers.checkNotNull(soundBinding);
                    charSequence = "声控";
                    soundBinding.btnSound.setText(charSequence);
                    soundBinding = fragment.binding;
                    RuntimeHelpers.checkNotNull(soundBinding);
                    soundBinding.btnSound.setSelected(isMicOn);
                    return;
                } else if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.RECORD_AUDIO") == 0) {
                    CharSequence charSequence;
                    // Otherwise the microphone is enabled at once if RECORD_AUDIO is already
                    // granted (checkSelfPermission returns 0, which is PERMISSION_GRANTED),
                    // matching CallbackHandler's granted path.
                    UvcCameraController micController = fragment.camera;
                    if (micController != null) {
                        micController.setMicEnabled(true);
                    }
                    boolean isMicOn = fragment.getViewModel().isMicOn();
                    CaptureBinding soundBinding = fragment.binding;
                    RuntimeHelpers.checkNotNull(soundBinding);
                    charSequence = "声控 ON";
                    soundBinding.btnSound.setText(charSequence);
                    soundBinding = fragment.binding;
                    RuntimeHelpers.checkNotNull(soundBinding);
                    soundBinding.btnSound.setSelected(isMicOn);
                    return;
                } else {
                    // Without the permission a request is launched, and the sound button is left
                    // unchanged here.
                    fragment.requestLauncher.launch("android.permission.RECORD_AUDIO");
                    return;
                }
            case 4:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                // Does nothing until the fragment has a camera controller.
                UvcCameraController uvcCameraController = fragment.camera;
                if (uvcCameraController != null) {
                    // When the view model reports paused, the camera is closed, a status text is
                    // reported and resumeNeeded is cleared. Otherwise the controller requests USB
                    // device permission again, passing the preview texture view and the context.
                    if (RuntimeHelpers.areEqual(fragment.getViewModel().paused.getValue(), Boolean.TRUE)) {
                        uvcCameraController.closeCamera();
                        uvcCameraController.statusReporter.report("已暂停\n切回前台将自动恢复");
                        fragment.getViewModel().resumeNeeded.setValue(Boolean.FALSE);
                        return;
                    } else {
                        CaptureBinding previewBinding = fragment.binding;
                        RuntimeHelpers.checkNotNull(previewBinding);
                        AspectTextureView aspectTextureView = previewBinding.preview;
                        RuntimeHelpers.checkNotNullExpressionValue(aspectTextureView, "preview");
                        uvcCameraController.requestDevicePermission(aspectTextureView, fragment.getContext());
                        return;
                    }
                }
                return;
            case 5:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                MutableLiveData freezeEnabled = (MutableLiveData) fragment.getViewModel().freezeEnabled;
                Boolean freezeValue = (Boolean) freezeEnabled.getValue();
                if (freezeValue == null) {
                    freezeValue = Boolean.FALSE;
                }
                freezeEnabled.setValue(Boolean.valueOf(true ^ freezeValue.booleanValue()));
                Boolean freezeResult = (Boolean) freezeEnabled.getValue();
                boolean freezeOn = freezeResult != null ? freezeResult.booleanValue() : false;
                UvcCameraController freezeController = fragment.camera;
                if (freezeController != null) {
                    // The frame-rate tracker follows the freeze flag: sampling mirrors it, and
                    // turning freeze off clears stopped and removes any pending scheduler post.
                    FrameRateTracker frameRateTracker = freezeController.busyState;
                    frameRateTracker.sampling = freezeOn;
                    if (!freezeOn) {
                        frameRateTracker.stopped = false;
                        frameRateTracker.mainHandler.removeCallbacks(frameRateTracker.scheduler);
                    }
                    // Turning freeze on needs the controller's texture view: the tracker is bound
                    // to it, reset, marked stopped, and its scheduler is posted on the main
                    // handler. With no texture view, sampling is set but nothing is posted.
                    if (freezeOn) {
                        TextureView textureView = freezeController.textureView;
                        if (textureView != null) {
                            frameRateTracker.getClass();
                            frameRateTracker.textureView = textureView;
                            frameRateTracker.reset();
                            frameRateTracker.stopped = true;
                            frameRateTracker.mainHandler.post(frameRateTracker.scheduler);
                        }
                    } else {
                        frameRateTracker.stopped = false;
                        frameRateTracker.mainHandler.removeCallbacks(frameRateTracker.scheduler);
                    }
                }
                CaptureBinding freezeBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(freezeBinding);
                // The button text and selection follow the new freeze state even when no
                // controller exists.
                freezeBinding.btnFreezeToggle.setText(freezeOn ? "定格拍照ON" : "定格拍照OFF");
                freezeBinding = fragment.binding;
                RuntimeHelpers.checkNotNull(freezeBinding);
                freezeBinding.btnFreezeToggle.setSelected(freezeOn);
                return;
            case 6:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                MutableLiveData clarityEnabled = (MutableLiveData) fragment.getViewModel().clarityEnabled;
                Boolean clarityValue = (Boolean) clarityEnabled.getValue();
                if (clarityValue == null) {
                    clarityValue = Boolean.FALSE;
                }
                clarityEnabled.setValue(Boolean.valueOf(true ^ clarityValue.booleanValue()));
                Boolean clarityResult = (Boolean) clarityEnabled.getValue();
                boolean clarityOn = clarityResult != null ? clarityResult.booleanValue() : false;
                CaptureBinding binding = fragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                // The clarity button is disabled and dimmed to half opacity. hideTask is removed
                // before being posted, so repeated taps restart the 3000 ms delay instead of
                // queueing several posts.
                binding.btnClarity.setEnabled(false);
                binding = (CaptureBinding) fragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                binding.btnClarity.setAlpha(0.5f);
                binding = (CaptureBinding) fragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                binding.btnClarity.removeCallbacks(fragment.hideTask);
                binding = (CaptureBinding) fragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                binding.btnClarity.postDelayed(fragment.hideTask, 3000L);
                UvcCameraController clarityController = fragment.camera;
                // A rescan happens only when the high-resolution preference actually changes and a
                // USB monitor exists. Any earlier scan job is cancelled first, so only the newest
                // job started from this path keeps running.
                if (clarityController != null && clarityController.preferHighRes != clarityOn) {
                    clarityController.preferHighRes = clarityOn;
                    USBMonitor usbMonitor = clarityController.usbMonitor;
                    if (usbMonitor != null) {
                        kotlinx.coroutines.Job job = clarityController.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        clarityController.job = RuntimeHelpers.launch(KotlinHelpers.coroutineScope(Dispatchers.getIO()), null, new UsbDeviceScanJob(usbMonitor, clarityController, null), 3);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                // Cases 7 to 9 store the fixed zoom levels 1.0, 1.5 and 2.0; StateUpdater mode 6
                // compares against these exact literals to select the zoom buttons.
                fragment.getViewModel().zoomLevel.setValue(1.0F);
                return;
            case 8:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().zoomLevel.setValue(1.5F);
                return;
            case 9:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().zoomLevel.setValue(2.0F);
                return;
            case 10:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                // Capture is delegated entirely to the fragment.
                fragment.capture();
                return;
            default:
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                Integer currentMode = (Integer) fragment.getViewModel().colorMode.getValue();
                if (currentMode == null) {
                    currentMode = 0;
                }
                // Wraps around the preset list; with 4 presets, mode 3 becomes 0. The result goes
                // to nextColorMode, so colorMode itself is not changed here.
                int i = (currentMode.intValue() + 1) % ColorPresets.PRESETS.size();
                ((MutableLiveData) fragment.getViewModel().nextColorMode).setValue(Integer.valueOf(i));
                return;
        }
    }
}
