/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, a USB camera device library that cannot
 * be had here), used so the app's camera code runs without hardware. Only what the app calls is
 * here.
 */
package com.serenegiant.usb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A test-pattern camera. Open it with a control block from {@link USBMonitor}, pick a size with
 * {@link #setPreviewSize}, give it a Surface and {@link #startPreview()}: a background thread then
 * draws moving colour bars, a bouncing box and a frame counter into the Surface (lockCanvas /
 * unlockCanvasAndPost) at the negotiated frame rate (at most 30 fps).
 *
 * <p>It offers MJPEG at 1920x1080, 1280x720, 960x540, 640x480 and 640x360, and YUYV only at the
 * three smaller sizes (as a USB 2 camera would: raw 720p/1080p at 30 fps exceeds the bus).
 */
public final class UVCCamera {
	private static final String TAG = "UVCCamera(stand-in)";

	public static final int FRAME_FORMAT_YUYV = 0;
	public static final int FRAME_FORMAT_MJPEG = 1;

	/** UVC VideoStreaming format descriptor subtypes, used as {@link Size#type}. */
	private static final int VS_FORMAT_UNCOMPRESSED = 4;
	private static final int VS_FORMAT_MJPEG = 6;

	private static final int[][] MJPEG_SIZES = {{1920, 1080}, {1280, 720}, {960, 540}, {640, 480}, {640, 360}};
	private static final int[][] YUYV_SIZES = {{960, 540}, {640, 480}, {640, 360}};
	private static final int MAX_FPS = 30;

	private final Object lock = new Object();
	private USBMonitor.UsbControlBlock ctrlBlock;
	private boolean destroyed;
	private int previewWidth = 640;
	private int previewHeight = 480;
	private int frameFormat = FRAME_FORMAT_MJPEG;
	private int fps = MAX_FPS;
	/** Guarded by surfaceLock, so setPreviewDisplay waits for a frame being drawn to finish. */
	private Surface surface;
	private final Object surfaceLock = new Object();
	private PreviewThread previewThread;

	public UVCCamera() {
	}

	/** Opens the camera on an open control block; throws if the block is missing or closed. */
	public void open(USBMonitor.UsbControlBlock ctrlBlock) {
		synchronized (lock) {
			if (destroyed) throw new IllegalStateException("camera already destroyed");
			if (ctrlBlock == null || ctrlBlock.isClosed()) {
				throw new UnsupportedOperationException("open failed: control block is " + (ctrlBlock == null ? "null" : "closed"));
			}
			this.ctrlBlock = ctrlBlock;
		}
	}

	/** Every size the camera offers, MJPEG sizes first. */
	public List<Size> getSupportedSizeList() {
		ArrayList<Size> list = new ArrayList<>();
		// These sizes come from fixed tables. The library reads the supported sizes from the
		// camera's own descriptors instead.
		for (int[] s : MJPEG_SIZES) list.add(new Size(VS_FORMAT_MJPEG, s[0], s[1]));
		for (int[] s : YUYV_SIZES) list.add(new Size(VS_FORMAT_UNCOMPRESSED, s[0], s[1]));
		return Collections.unmodifiableList(list);
	}

	/**
	 * Chooses size, frame rate range and format. Throws IllegalArgumentException when the camera does
	 * not offer that size in that format, when the fps range is empty, or when bandwidthFactor is not
	 * in (0, 1]; the camera keeps its previous settings then.
	 */
	public void setPreviewSize(int width, int height, int minFps, int maxFps, int frameFormat, float bandwidthFactor) {
		synchronized (lock) {
			checkOpen();
			int[][] sizes;
			if (frameFormat == FRAME_FORMAT_MJPEG) {
				sizes = MJPEG_SIZES;
			} else if (frameFormat == FRAME_FORMAT_YUYV) {
				sizes = YUYV_SIZES;
			} else {
				throw new IllegalArgumentException("unsupported frame format " + frameFormat);
			}
			boolean found = false;
			for (int[] s : sizes) {
				if (s[0] == width && s[1] == height) {
					found = true;
					break;
				}
			}
			if (!found) {
				throw new IllegalArgumentException("unsupported size " + width + "x" + height
						+ (frameFormat == FRAME_FORMAT_MJPEG ? " MJPEG" : " YUYV"));
			}
			if (minFps < 1 || maxFps < minFps || minFps > MAX_FPS) {
				throw new IllegalArgumentException("unsupported fps range " + minFps + ".." + maxFps);
			}
			if (!(bandwidthFactor > 0f && bandwidthFactor <= 1f)) {
				throw new IllegalArgumentException("bandwidth factor out of range: " + bandwidthFactor);
			}
			this.previewWidth = width;
			this.previewHeight = height;
			this.frameFormat = frameFormat;
			this.fps = Math.min(maxFps, MAX_FPS);
		}
	}

	/**
	 * Sets the Surface frames are drawn into; null detaches it. Returns only after any frame being
	 * drawn into the old Surface is posted, so the caller may release that Surface right after.
	 */
	public void setPreviewDisplay(Surface surface) {
		synchronized (surfaceLock) {
			this.surface = surface;
		}
	}

	/** Starts delivering frames on a background thread (no-op when already previewing). */
	public void startPreview() {
		synchronized (lock) {
			checkOpen();
			if (previewThread != null) return;
			previewThread = new PreviewThread(previewWidth, previewHeight, fps, frameFormat);
			previewThread.start();
		}
	}

	/** Stops the frame thread and waits for it to end. */
	public void stopPreview() {
		PreviewThread t;
		synchronized (lock) {
			t = previewThread;
			previewThread = null;
		}
		if (t != null) t.finish();
	}

	/** Stops preview and releases the camera; the control block stays with its owner. */
	public void destroy() {
		stopPreview();
		synchronized (lock) {
			destroyed = true;
			ctrlBlock = null;
		}
		setPreviewDisplay(null);
	}

	private void checkOpen() {
		if (destroyed) throw new IllegalStateException("camera already destroyed");
		if (ctrlBlock == null) throw new IllegalStateException("camera not open");
		if (ctrlBlock.isClosed()) throw new IllegalStateException("control block closed");
	}

	/** Draws the test pattern at a fixed rate until finish(). */
	private final class PreviewThread extends Thread {
		private final int width;
		private final int height;
		private final long frameNanos;
		private final String label;
		private volatile boolean running = true;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		PreviewThread(int width, int height, int fps, int format) {
			super("UVCCamera-preview");
			setDaemon(true);
			this.width = width;
			this.height = height;
			this.frameNanos = 1_000_000_000L / Math.max(1, fps);
			this.label = String.format(Locale.US, "STAND-IN UVC %dx%d %s %dfps",
					width, height, format == FRAME_FORMAT_MJPEG ? "MJPEG" : "YUYV", fps);
		}

		void finish() {
			running = false;
			interrupt();
			if (Thread.currentThread() == this) return;
			try {
				join(2000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		@Override
		public void run() {
			long frame = 0;
			long next = System.nanoTime();
			while (running) {
				drawFrame(frame++);
				next += frameNanos;
				long wait = next - System.nanoTime();
				if (wait > 0) {
					try {
						Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
					} catch (InterruptedException e) {
						// finish() interrupts; the loop condition decides.
					}
				} else {
					// Fell behind (slow surface): do not try to catch up with a burst.
					next = System.nanoTime();
				}
			}
		}

		private void drawFrame(long frame) {
			synchronized (surfaceLock) {
				Surface s = surface;
				if (s == null || !s.isValid()) return;
				Canvas canvas;
				try {
					canvas = s.lockCanvas(null);
				} catch (Throwable t) {
					// Surface released under us or not ready yet: skip this frame.
					return;
				}
				if (canvas == null) return;
				try {
					paint(canvas, frame);
				} catch (Throwable t) {
					Log.w(TAG, "drawing test pattern failed", t);
				} finally {
					try {
						s.unlockCanvasAndPost(canvas);
					} catch (Throwable t) {
						// Surface went away while drawing; nothing to post to.
					}
				}
			}
		}

		private final int[] bars = {
				Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE
		};

		private void paint(Canvas canvas, long frame) {
			// The Surface buffer was sized by the caller; fall back to the negotiated size.
			int w = canvas.getWidth() > 0 ? canvas.getWidth() : width;
			int h = canvas.getHeight() > 0 ? canvas.getHeight() : height;
			canvas.drawColor(Color.BLACK);

			// Colour bars over the top two thirds, scrolling left by 4 px a frame.
			float barW = w / (float) bars.length;
			float shift = (frame * 4) % w;
			int barsH = h * 2 / 3;
			paint.setStyle(Paint.Style.FILL);
			for (int i = 0; i < bars.length; i++) {
				paint.setColor(bars[i]);
				float left = i * barW - shift;
				canvas.drawRect(left, 0, left + barW, barsH, paint);
				canvas.drawRect(left + w, 0, left + w + barW, barsH, paint);
			}

			// Grey ramp under the bars.
			int steps = 8;
			float stepW = w / (float) steps;
			for (int i = 0; i < steps; i++) {
				int v = i * 255 / (steps - 1);
				paint.setColor(Color.rgb(v, v, v));
				canvas.drawRect(i * stepW, barsH, (i + 1) * stepW, h, paint);
			}

			// A box bouncing across the whole frame.
			float box = Math.max(16, h / 8f);
			float x = bounce(frame * 7, w - box);
			float y = bounce(frame * 5, h - box);
			paint.setColor(Color.rgb(255, 128, 0));
			canvas.drawRect(x, y, x + box, y + box, paint);

			// Label and frame counter.
			paint.setColor(Color.WHITE);
			paint.setTextSize(Math.max(12, h / 24f));
			float textY = barsH + paint.getTextSize() * 1.5f;
			paint.setShadowLayer(2, 1, 1, Color.BLACK);
			canvas.drawText(label, paint.getTextSize(), textY, paint);
			canvas.drawText("frame " + frame + "  t=" + SystemClock.elapsedRealtime() + "ms",
					paint.getTextSize(), textY + paint.getTextSize() * 1.4f, paint);
			paint.clearShadowLayer();
		}

		private float bounce(long travelled, float span) {
			if (span <= 0) return 0;
			long period = (long) (2 * span);
			long p = travelled % period;
			return p <= span ? p : period - p;
		}
	}
}
