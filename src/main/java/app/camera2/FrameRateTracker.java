/*
 * Holds the frame-timestamp window and the pause state used while previewing. setPaused(true),
 * which setPreviewing also reaches, clears the counters, both deques and the ready, started and
 * resolution fields. frameTimes doubles as the lock that guards the deques and those two flags.
 */
package app.camera2;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import collections.RingDeque;

import functions.Supplier;

import support.ScheduledTask;

public final class FrameRateTracker {
	public final Supplier onFpsUpdate;
	public final ScheduledTask scheduler;
	public int droppedCount;
	public boolean dirty;
	public int frameCount;
	public final RingDeque frameTimes;
	public long lastTimestamp;
	public final Handler mainHandler;
	public final RingDeque pendingFrames;
	public boolean ready;
	public int[] resolution;
	public boolean started;
	public TextureView textureView;
    /**
     * Both flags are read by the preview surface listener without holding the frameTimes lock.
     */
    public volatile boolean paused;
    public volatile boolean sampling;

    public boolean stopped;

    /**
     * statusMessageAction is not stored; cameraAction becomes onFpsUpdate.
     */
    public FrameRateTracker(CameraAction cameraAction, StatusMessageAction statusMessageAction) {
		this.onFpsUpdate = cameraAction;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.frameTimes = new RingDeque();
		this.pendingFrames = new RingDeque();
		this.scheduler = new ScheduledTask(10, this);
	}

	public final void reset() {
		// Cleared under the frameTimes lock, the same lock the surface listener holds while
		// appending timestamps.
		synchronized (this.frameTimes) {
			this.frameTimes.clear();
			this.pendingFrames.clear();
			this.ready = false;
			this.started = false;
		}
		this.dirty = false;
		this.lastTimestamp = 0L;
		this.frameCount = 0;
		this.droppedCount = 0;
		this.resolution = null;
	}

	/** previewing: true while a camera is being opened, when no frame may be sampled. */
	public final boolean getPreviewing() {
		return this.paused;
	}

	public final void setPreviewing(boolean z) {
		setPaused(z);
	}

	public final void setPaused(boolean z) {
		this.paused = z;
		if (z) reset();
	}
}
