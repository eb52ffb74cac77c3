/*
 * Holds the camera screen's state as observable holders that the fragment and its helpers read and
 * write. The state covers preview size and readiness, a status text, page, zoom, frame count,
 * several on/off flags, a bitmap and a busy flag. Each …Live field and each helper alias is the
 * same holder as its source, so a write through any name changes the value seen under all of them.
 * When the model is cleared, the held bitmap is recycled and its holder emptied.
 */
package app.camera;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

public final class CameraViewModel extends ViewModel {
    /**
     * previewWidth and previewHeight stay at 0 until a preview size arrives; PreviewSizeAction
     * writes both and sets previewReady.
     */
    public final f0_2 previewWidth;
    public final f0_2 previewWidthLive;
    public final f0_2 previewHeight;
    public final f0_2 previewHeightLive;
    public final f0_2 previewReady;
    public final f0_2 previewReadyLive;
    public final f0_2 status;
    public final f0_2 pageIndex;
    public final f0_2 pageIndexLive;
    public final f0_2 zoomScale;
    public final f0_2 zoomScaleLive;
    public final f0_2 frameCount;
    public final f0_2 frameCountLive;
    public final f0_2 recording;
    public final f0_2 recordingLive;
    public final f0_2 snapshotPending;
    public final f0_2 snapshotPendingLive;
    public final f0_2 exposureLocked;
    public final f0_2 exposureLockedLive;
    public final f0_2 hasUsbPermission;
    public final f0_2 flashOn;
    public final f0_2 flashOnLive;
    public final f0_2 bitmap;
    public final f0_2 bitmapLive;
    public final f0_2 busy;
    public final f0_2 busyLive;
    // The names the capture screen's helpers use for the same holders (the observers in
    // CameraFragment show what each one drives).
    public final f0_2 selection, paused, resumeNeeded, zoomLevel, brightness, colorMode, nextColorMode,
            enhanceEnabled, guideEnabled, clarityEnabled, micPermission, thumbnail, frameLive, processing;
    /**
     * Unlike the other holders, freezeEnabled has no alias and shares its holder with nothing.
     */
    public final f0_2 freezeEnabled = new f0_2(false);
    /**
     * messages points back to this model, so callers reach showMessage through it.
     */
    public final CameraViewModel messages = this;

    // region Initialization

    public CameraViewModel() {
        Boolean bool = false;
        Integer num = 0;
        this.previewWidth = new f0_2(num);
        this.previewWidthLive = this.previewWidth;
        this.previewHeight = new f0_2(num);
        this.previewHeightLive = this.previewHeight;
        this.previewReady = new f0_2(bool);
        this.previewReadyLive = this.previewReady;
        this.status = new f0_2("等待 UVC 设备…");
        this.pageIndex = new f0_2(num);
        this.pageIndexLive = this.pageIndex;
        this.zoomScale = new f0_2(Float.valueOf(1.0f));
        this.zoomScaleLive = this.zoomScale;
        this.frameCount = new f0_2(num);
        this.frameCountLive = this.frameCount;
        this.recording = new f0_2(bool);
        this.recordingLive = this.recording;
        this.snapshotPending = new f0_2(bool);
        this.snapshotPendingLive = this.snapshotPending;
        this.exposureLocked = new f0_2(bool);
        this.exposureLockedLive = this.exposureLocked;
        this.hasUsbPermission = new f0_2(bool);
        this.flashOn = new f0_2(bool);
        this.flashOnLive = this.flashOn;
        this.bitmap = new f0_2(null);
        this.bitmapLive = this.bitmap;
        this.busy = new f0_2(bool);
        this.busyLive = this.busy;
        this.selection = this.pageIndex;
        // Aliases pair up on one holder: paused and resumeNeeded are both previewReady, zoomLevel
        // and brightness are both zoomScale, and colorMode and nextColorMode are both frameCount.
        // Setting brightness therefore also changes zoomScale.
        this.paused = this.resumeNeeded = this.previewReady;
        this.zoomLevel = this.brightness = this.zoomScale;
        this.colorMode = this.nextColorMode = this.frameCount;
        this.enhanceEnabled = this.recording;
        this.guideEnabled = this.snapshotPending;
        this.clarityEnabled = this.exposureLocked;
        this.micPermission = this.flashOn;
        this.thumbnail = this.frameLive = this.bitmap;
        this.processing = this.busy;
    }

    // endregion

    @Override
    protected final void onCleared() {
        // The bitmap is recycled before the holder is set to null, which frees its pixel memory
        // when the model goes away. A recycled bitmap can no longer be drawn.
        Bitmap bitmap = (Bitmap) this.bitmap.d();
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.bitmap.f(null);
    }

    public final void showMessage(String message) {
        // Replaces the status text that the constructor set, along with any earlier message.
        this.status.f(message);
    }

    /** The mic toggle: flips micPermission (flashOn) and returns the new state. */
    public final boolean isMicOn() {
        return toggleFlash();
    }

    public final boolean toggleFlash() {
        // A null reading counts as false, so the first toggle of an unset holder turns it on. The
        // return value is read back from flashOn, again with null counting as false.
        Boolean bool = (Boolean) this.flashOn.d();
        if (bool == null) {
            bool = false;
        }
        this.flashOn.f(!bool.booleanValue());
        Boolean bool2 = (Boolean) this.flashOn.d();
        if (bool2 == null) {
            return false;
        }
        return bool2.booleanValue();
    }
}
