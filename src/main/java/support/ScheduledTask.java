package support;

import android.graphics.Bitmap;
import android.view.TextureView;

import app.camera2.FrameRateTracker;

/**
 * Periodic main-thread work; kind picks what target is. Kind 10: the freeze ("定格拍照") watcher of a
 * FrameRateTracker. While the tracker runs (stopped == true means started, as ControlClickListener
 * sets it) it samples the preview every {@value #PERIOD_MS} ms as a small grey image and compares it
 * with the previous sample; once the picture has held still for {@value #STILL_TICKS} samples in a
 * row it fires onFpsUpdate (the snapshot) once, and fires again only after the picture has moved.
 */
public final class ScheduledTask implements Runnable {
    static final long PERIOD_MS = 150L;
    static final int STILL_TICKS = 8;
    /** Mean absolute grey difference (0..255) under which two samples count as the same picture. */
    static final int STILL_DIFF = 6;

    public final int kind;
    public final Object target;

    public ScheduledTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FrameRateTracker tracker = (FrameRateTracker) this.target;
        // Not running: return without reposting, which ends the loop; a later start must post this
        // task again.
        if (!tracker.stopped) {
            return;
        }
        TextureView view = tracker.textureView;
        if (!tracker.paused && view != null && view.isAvailable()) {
            // A 32x18 copy gives 576 grey values, keeping each tick cheap.
            int[] sample = grey(view.getBitmap(32, 18));
            int[] previous = tracker.resolution;
            // The first sample, or one of a different size, is only stored, not compared.
            if (sample != null && previous != null && previous.length == sample.length) {
                long sum = 0;
                for (int k = 0; k < sample.length; k++) {
                    sum += Math.abs(sample[k] - previous[k]);
                }
                // Integer mean: e.g. a sum of 3400 over 576 values gives 5, which counts as still.
                if (sum / sample.length < STILL_DIFF) {
                    tracker.frameCount++;
                } else {
                    // Movement: count again and allow the next snapshot.
                    tracker.frameCount = 0;
                    tracker.droppedCount++;
                    tracker.started = false;
                }
                // started blocks a repeat snapshot until movement clears it; at 150 ms per tick, 8
                // still samples take about 1.2 s.
                if (tracker.frameCount >= STILL_TICKS && !tracker.started) {
                    tracker.started = true;
                    tracker.onFpsUpdate.get();
                }
            }
            tracker.resolution = sample;
            tracker.lastTimestamp = android.os.SystemClock.elapsedRealtime();
        }
        // Reposts even when paused or the view is unavailable, so sampling resumes by itself.
        tracker.mainHandler.postDelayed(this, PERIOD_MS);
    }

    private static int[] grey(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The pixels are already copied out, so the bitmap can be freed at once.
        bitmap.recycle();
        for (int k = 0; k < pixels.length; k++) {
            int c = pixels[k];
            // Weights 0.3 red, 0.6 green and 0.1 blue; white 255, 255, 255 gives 2550 / 10 = 255.
            pixels[k] = (((c >> 16) & 0xFF) * 3 + ((c >> 8) & 0xFF) * 6 + (c & 0xFF)) / 10;
        }
        return pixels;
    }
}
