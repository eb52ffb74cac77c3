/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, a USB camera device library that cannot
 * be had here), used so the app's camera code runs without hardware. Only what the app calls is
 * here.
 */
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Watches for USB cameras. This stand-in always has exactly one camera attached (a test-pattern
 * camera, see {@link UVCCamera}), never unplugged.
 *
 * <p>All listener callbacks run on one background thread of the monitor, never on the calling
 * thread: the app opens the camera inside onConnect (with sleeps between retries), and it assigns
 * the monitor to its field only after {@link #register()} returns, so the first onAttach is
 * delivered {@value #ATTACH_DELAY_MS} ms after register().
 *
 * <p>Permission: the first {@link #requestPermission} for the camera is granted at once (as if the
 * user tapped "allow"); {@link #hasPermission} is true from then on.
 */
public final class USBMonitor {
	private static final String TAG = "USBMonitor(stand-in)";
	static final long ATTACH_DELAY_MS = 500;

	/** Events about USB devices; every method is called on the monitor's background thread. */
	public interface OnDeviceConnectListener {
		/** A device is attached (for this stand-in: reported once per {@link #register()}). */
		void onAttach(UsbDevice device);

		/** A device is unplugged. The stand-in's camera is never unplugged. */
		void onDettach(UsbDevice device);

		/**
		 * Permission is granted and the device is open; {@code createNew} is true when ctrlBlock is a
		 * new block, false when the still-open block from an earlier connect is handed out again.
		 */
		void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

		/** The device connection is gone. The stand-in's camera never disconnects by itself. */
		void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

		/** Permission was not obtained (stand-in: requested while the monitor is not registered). */
		void onCancel(UsbDevice device);
	}

	/** An open connection to a device; {@link UVCCamera#open} takes it, close() ends it. */
	public static final class UsbControlBlock {
		private final USBMonitor monitor;
		private final UsbDevice device;
		private volatile boolean closed;

		UsbControlBlock(USBMonitor monitor, UsbDevice device) {
			this.monitor = monitor;
			this.device = device;
		}

		/** Closes the connection; the next permission request or openDevice makes a new block. */
		public void close() {
			if (closed) return;
			closed = true;
			monitor.forget(this);
		}

		boolean isClosed() {
			return closed;
		}

		UsbDevice device() {
			return device;
		}
	}

	private final OnDeviceConnectListener listener;
	private final ScheduledExecutorService worker;
	private final Object lock = new Object();
	private boolean registered;
	private boolean destroyed;
	private boolean permissionGranted;
	private UsbControlBlock openBlock;
	private ScheduledFuture<?> pendingAttach;

	public USBMonitor(Context context, OnDeviceConnectListener listener) {
		if (listener == null) throw new IllegalArgumentException("OnDeviceConnectListener cannot be null");
		this.listener = listener;
		ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, r -> {
			Thread t = new Thread(r, "USBMonitor-stand-in");
			t.setDaemon(true);
			return t;
		});
		executor.setRemoveOnCancelPolicy(true);
		this.worker = executor;
	}

	/** Starts watching; the attached camera is reported through onAttach shortly after. */
	public void register() {
		synchronized (lock) {
			if (destroyed) throw new IllegalStateException("already destroyed");
			if (registered) return;
			registered = true;
			pendingAttach = worker.schedule(() -> {
				synchronized (lock) {
					if (!registered) return;
				}
				deliver("onAttach", () -> listener.onAttach(camera()));
			}, ATTACH_DELAY_MS, TimeUnit.MILLISECONDS);
		}
	}

	/** Stops watching; an onAttach not yet delivered is dropped. Open control blocks stay open. */
	public void unregister() {
		synchronized (lock) {
			registered = false;
			if (pendingAttach != null) {
				pendingAttach.cancel(false);
				pendingAttach = null;
			}
		}
	}

	/** Unregisters, closes the open control block and stops the callback thread. */
	public void destroy() {
		UsbControlBlock block;
		synchronized (lock) {
			if (destroyed) return;
			unregister();
			destroyed = true;
			block = openBlock;
			openBlock = null;
		}
		if (block != null) block.close();
		worker.shutdownNow();
	}

	/** The attached cameras: always the one stand-in camera. */
	public List<UsbDevice> getDeviceList() {
		return Collections.singletonList(camera());
	}

	/**
	 * Permission here is a single flag, set by the first granted request and never cleared. The
	 * library instead asks Android's UsbManager about each device.
	 */
	public boolean hasPermission(UsbDevice device) {
		synchronized (lock) {
			return permissionGranted && isCamera(device);
		}
	}

	/**
	 * Asks for permission to use the device. The answer arrives on the callback thread: onConnect
	 * with an open control block, or onCancel when the monitor is not registered (or the device is
	 * not the stand-in camera).
	 */
	public void requestPermission(UsbDevice device) {
		synchronized (lock) {
			if (destroyed) return;
			if (!registered || !isCamera(device)) {
				worker.execute(() -> deliver("onCancel", () -> listener.onCancel(device)));
				return;
			}
			permissionGranted = true;
			final boolean createNew = openBlock == null;
			final UsbControlBlock block = obtainBlock(device);
			worker.execute(() -> deliver("onConnect", () -> listener.onConnect(device, block, createNew)));
		}
	}

	/**
	 * Opens the device without a callback (permission must already be granted, as the caller checks
	 * with {@link #hasPermission}). Returns the still-open block if there is one.
	 */
	public UsbControlBlock openDevice(UsbDevice device) {
		synchronized (lock) {
			if (destroyed) throw new IllegalStateException("already destroyed");
			if (!hasPermission(device)) throw new SecurityException("has no permission for " + device);
			return obtainBlock(device);
		}
	}

	// ---- internals

	private UsbControlBlock obtainBlock(UsbDevice device) {
		if (openBlock == null || openBlock.isClosed()) openBlock = new UsbControlBlock(this, device);
		return openBlock;
	}

	void forget(UsbControlBlock block) {
		synchronized (lock) {
			if (openBlock == block) openBlock = null;
		}
	}

	private void deliver(String what, Runnable callback) {
		try {
			callback.run();
		} catch (Throwable t) {
			// A throwing listener must not kill the callback thread.
			Log.w(TAG, what + " listener threw", t);
		}
	}

	private static boolean isCamera(UsbDevice device) {
		return device != null && camera().getDeviceName().equals(device.getDeviceName());
	}

	private static UsbDevice camera;

	private static final String SERIAL = "STANDIN0001";

	/**
	 * The stand-in camera as an android.hardware.usb.UsbDevice. The framework builds these with
	 * UsbDevice.Builder, which the SDK's android.jar hides but the android-all framework jar (what
	 * this project compiles and runs against) has as a public class; so no reflection and no Parcel
	 * layout tricks are needed, and a change of that builder fails the build instead of a run.
	 * UsbDevice insists on a serial-number reader (it is the binder the system service would hand
	 * out); an in-process IUsbSerialReader.Default that answers {@value #SERIAL} does.
	 */
	static synchronized UsbDevice camera() {
		if (camera == null) {
			camera = new UsbDevice.Builder(
					"/dev/bus/usb/001/002",
					0x1234, // vendor id (made up)
					0x5678, // product id (made up)
					0xEF,   // class: miscellaneous (how UVC cameras with an IAD present themselves)
					0x02,   // subclass: common
					0x01,   // protocol: interface association
					"Stand-in",
					"Test Pattern UVC Camera",
					"1.00",
					new UsbConfiguration[0],
					SERIAL,
					false, false, false, false,
					true    // has video capture
			).build(new IUsbSerialReader.Default() {
				@Override
				public String getSerial(String packageName) {
					return SERIAL;
				}
			});
		}
		return camera;
	}
}
