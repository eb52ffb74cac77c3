package app.camera2;

import continuation.Continuation;

import coroutines.ContinuationImpl;

import kotlin.ResultKt;

/**
 * Coroutine body launched by CameraAction for the 定格抓拍 (freeze watcher): runs captureSnapshot on the camera.
 */
public final class PrimaryCameraJob extends ContinuationImpl {
	public final UvcCameraController camera;
	private int label;

	public PrimaryCameraJob(UvcCameraController camera, Continuation continuation) {
		super(continuation);
		this.camera = camera;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new PrimaryCameraJob(this.camera, continuation);
	}

	@Override
	public final Object apply2(Object obj, Object obj2) {
		return ((PrimaryCameraJob) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		if (this.label == 0) {
			this.label = 1;
			Object result = SnapshotCaptureKt.captureSnapshot(this.camera, this);
			if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return result;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
