/*
 * Reacts to USB monitor events for the UVC controller. An attach requests permission unless a
 * preview is already running, and a granted connection opens the camera through openCamera. A
 * cancel, disconnect or detach reports a status message, and disconnect and detach also close the
 * camera. A detach additionally clears previewing and re-registers the monitor.
 */
package app.camera2;

import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.serenegiant.usb.USBMonitor;

import runtime.Intrinsics;

public final class UsbDeviceListener implements USBMonitor.OnDeviceConnectListener {
	public final UvcCameraController camera;

	public UsbDeviceListener(UvcCameraController camera) {
		this.camera = camera;
	}

	@Override
	public final void onAttach(UsbDevice device) {
		Intrinsics.checkNotNullParameter(device, "device");
		String describeDevice = UvcCameraController.describeDevice(device);
		Log.i("MxjCamera.Uvc", "onAttach: ".concat(describeDevice));
		// Skipping while previewing keeps another attach event from interrupting the running
		// preview.
		if (this.camera.previewing) {
			Log.i("MxjCamera.Uvc", "onAttach: already previewing, skip requestPermission");
		} else {
			this.camera.statusReporter.apply("识别到设备\n".concat(describeDevice));
			USBMonitor usbMonitor = this.camera.usbMonitor;
			if (usbMonitor != null) {
				usbMonitor.requestPermission(device);
			}
		}
	}

	@Override
	public final void onCancel(UsbDevice device) {
		Intrinsics.checkNotNullParameter(device, "device");
		Log.i("MxjCamera.Uvc", "onCancel: USB permission denied/not granted for device=" + device);
		this.camera.statusReporter.apply("用户取消 USB 授权");
	}

	@Override
	public final void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean g) {
		Intrinsics.checkNotNullParameter(device, "device");
		Intrinsics.checkNotNullParameter(ctrlBlock, "ctrlBlock");
		UvcCameraController.openCamera(this.camera, device, ctrlBlock);
	}

	@Override
	public final void onDettach(UsbDevice device) {
		Intrinsics.checkNotNullParameter(device, "device");
		this.camera.closeCamera();
		// Cleared so that a later attach is no longer skipped and requests permission again.
		this.camera.previewing = false;
		this.camera.statusReporter.apply("设备已拔出\n等待 UVC 设备…");
		USBMonitor uSBMonitor = this.camera.usbMonitor;
		if (uSBMonitor == null) {
			return;
		}
		// Unregister and register each have their failures caught and dropped, so a failure in the
		// first does not stop the second.
		try {
			uSBMonitor.unregister();
		} catch (Throwable unused) {
			Intrinsics.createFailure(unused);
		}
		try {
			uSBMonitor.register();
		} catch (Throwable unused2) {
			Intrinsics.createFailure(unused2);
		}
	}

	@Override
	public final void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
		Intrinsics.checkNotNullParameter(device, "device");
		Intrinsics.checkNotNullParameter(ctrlBlock, "ctrlBlock");
		this.camera.closeCamera();
		this.camera.statusReporter.apply("设备已断开");
	}
}
