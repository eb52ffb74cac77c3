/*
 * Coroutine body that looks for a USB device the monitor already has permission for and opens it
 * as the camera. It reads the device list and checks only the first entry. When that device is
 * permitted, it closes any open camera before opening the device through openCamera. apply2 builds
 * a job with create and runs it, returning Unit whatever the body does.
 */
package app.camera2;

import android.hardware.usb.UsbDevice;

import com.serenegiant.usb.USBMonitor;

import continuation.Continuation;

import coroutineScope.CoroutineScope;

import coroutines.ContinuationImpl;

import coroutineSingletons.ResultFailure;
import coroutineSingletons.Unit;

import functions.BinaryFunction;

import runtime.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class UsbDeviceScanJob extends ContinuationImpl implements BinaryFunction {
	public final USBMonitor monitor;
	public Object scope;
	public final UvcCameraController camera;

	public UsbDeviceScanJob(USBMonitor uSBMonitor, UvcCameraController uvcCameraController, Continuation continuation) {
		super(continuation);
		this.monitor = uSBMonitor;
		this.camera = uvcCameraController;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		UsbDeviceScanJob job = new UsbDeviceScanJob(this.monitor, this.camera, continuation);
		job.scope = obj;
		return job;
	}

	@Override
	public final Object apply2(Object obj, Object obj2) {
		UsbDeviceScanJob job = (UsbDeviceScanJob) create((CoroutineScope) obj, (Continuation) obj2);
		Unit arg = Unit.INSTANCE;
		job.invokeSuspend(arg);
		return arg;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object obj2;
		USBMonitor monitor = this.monitor;
		Intrinsics.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		try {
			obj2 = monitor.getDeviceList();
		} catch (Throwable th) {
			obj2 = Intrinsics.createFailure(th);
		}
		// A failed getDeviceList becomes an empty list, so the job ends without doing anything.
		List list = (List) (obj2 instanceof ResultFailure ? EmptyList.INSTANCE : obj2);
		Intrinsics.checkNotNull(list);
		if (!list.isEmpty()) {
			UsbDevice usbDevice = (UsbDevice) list.get(0);
			// Without permission nothing is requested here, and the job simply ends.
			if (monitor.hasPermission(usbDevice)) {
				UvcCameraController camera = this.camera;
				try {
					float[] bandwidths = UvcCameraController.bandwidths;
					// Closing first releases the old camera before the new control block is
					// opened.
					camera.closeCamera();
					USBMonitor.UsbControlBlock openDevice = monitor.openDevice((UsbDevice) list.get(0));
					Object obj3 = list.get(0);
					Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
					UsbDevice usbDevice2 = (UsbDevice) obj3;
					Intrinsics.checkNotNull(openDevice);
					UvcCameraController.openCamera(camera, usbDevice2, openDevice);
				} catch (Throwable th2) {
					Intrinsics.createFailure(th2);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
