/*
 * Ties a TextureView's surface lifecycle to the controller's UVC camera. When a surface becomes
 * available, a camera is open and there is no preview surface yet, it sizes the buffer, wraps the
 * texture in a Surface and starts the preview. When the surface is destroyed, it releases that
 * Surface. On every frame it keeps a one-second timestamp window in busyState while sampling, and
 * separately counts frames to log and report fps about once a second.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.serenegiant.usb.UVCCamera;

import collections.RingDeque;

import functions.UnaryFunction;

import runtime.Intrinsics;

import java.util.NoSuchElementException;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
	public final UvcCameraController camera;

	public PreviewSurfaceListener(UvcCameraController camera) {
		this.camera = camera;
	}

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
		Intrinsics.checkNotNullParameter(surfaceTexture, "st");
		UVCCamera uVCCamera = this.camera.camera;
		if (uVCCamera == null) {
			return;
		}
		// An existing preview surface means the preview has already started, so a repeated
		// callback does not restart it.
		if (this.camera.previewSurface != null) {
			return;
		}
		int i3 = this.camera.previewWidth;
		// The buffer size is set only when both preview dimensions are positive; otherwise the
		// texture keeps its current size.
		if (i3 > 0 && this.camera.previewHeight > 0) {
			surfaceTexture.setDefaultBufferSize(this.camera.previewWidth, this.camera.previewHeight);
		}
		Surface surface = new Surface(surfaceTexture);
		this.camera.previewSurface = surface;
		uVCCamera.setPreviewDisplay(surface);
		uVCCamera.startPreview();
		this.camera.previewing = true;
		// Unpausing busyState once the preview starts lets onSurfaceTextureUpdated sample
		// timestamps again.
		this.camera.busyState.setPaused(false);
	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		Intrinsics.checkNotNullParameter(surfaceTexture, "st");
		UvcCameraController uvcCameraController = this.camera;
		uvcCameraController.getClass();
		try {
			Surface surface = uvcCameraController.previewSurface;
			if (surface != null) {
				surface.release();
			}
		} catch (Throwable unused) {
			Intrinsics.createFailure(unused);
		}
		// The field is cleared even if release failed, so the next available callback can create a
		// fresh surface.
		uvcCameraController.previewSurface = null;
		// Returning true tells the TextureView to release the SurfaceTexture itself.
		return true;
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
		Intrinsics.checkNotNullParameter(surfaceTexture, "st");
	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
		long elapsedRealtime;
		Intrinsics.checkNotNullParameter(surfaceTexture, "st");
		this.camera.defaultConfig.get();
		FrameRateTracker frameRateTracker = this.camera.busyState;
		if (frameRateTracker.sampling && !frameRateTracker.paused) {
			elapsedRealtime = SystemClock.elapsedRealtime();
			// Locked on frameTimes, the same lock that reset uses.
			synchronized (frameRateTracker.frameTimes) {
				frameRateTracker.frameTimes.addLast(elapsedRealtime);
				// Drop timestamps older than one second.
				while (!frameRateTracker.frameTimes.isEmpty()) {
					RingDeque frameTimes = frameRateTracker.frameTimes;
					if (frameTimes.isEmpty()) {
						throw new NoSuchElementException("ArrayDeque is empty.");
					}
					// Removing from the head keeps only times within 1000 ms of now; for example,
					// at 5000 a timestamp of 3900 is dropped and 4000 is kept.
					if (elapsedRealtime - ((Number) frameTimes.elements[frameTimes.head]).longValue() <= 1000) {
						break;
					}
					frameRateTracker.frameTimes.removeFirst();
				}
			}
		}
		this.camera.attempts++;
		elapsedRealtime = SystemClock.elapsedRealtime();
		// A zero lastTimestamp marks the first frame, which starts the counting window.
		if (this.camera.lastTimestamp == 0) {
			this.camera.lastTimestamp = elapsedRealtime;
		}
		long j = elapsedRealtime - this.camera.lastTimestamp;
		if (j >= 1000) {
			// fps scales the frame count to one second: 45 frames in 1500 ms gives 30.
			int i = (int) ((((float) this.camera.attempts) * 1000.0f) / ((float) j));
			Log.i("MxjCamera.Uvc", "fps=" + i + " (frames=" + this.camera.attempts + " in " + j + "ms)");
			UnaryFunction debugReporter = this.camera.debugReporter;
			if (debugReporter != null) {
				debugReporter.apply(Integer.valueOf(i));
			}
			// Both counters reset only after a report, so frames keep counting until at least 1000
			// ms have passed.
			this.camera.attempts = 0;
			this.camera.lastTimestamp = elapsedRealtime;
		}
	}
}
