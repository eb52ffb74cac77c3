/*
 * Zero-argument callback that launches a camera coroutine on the controller's scope. Action id 0
 * launches PrimaryCameraJob, and any other id launches SecondaryCameraJob. get always returns
 * Unit, and both of its branches call launchTask, which does the selection.
 */
package app.camera2;

import app.util.Lambda;

import coroutineSingletons.Unit;

import functions.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CameraAction extends Lambda implements Supplier {

	public final int actionId;
	public final UvcCameraController camera;

	public CameraAction(UvcCameraController camera, int i) {
		super(0);
		this.actionId = i;
		this.camera = camera;
	}

	@Override
	public final Object get() {
		Unit arg = Unit.INSTANCE;
		switch (actionId) {
			case 0:
				launchTask();
				break;
			default:
				launchTask();
				break;
		}
		return arg;
	}

	public final void launchTask() {
		int i = this.actionId;
		UvcCameraController camera = this.camera;

		switch (i) {
			case 0:
				// Launched with the default start mode and no added context, so launch returns at
				// once and the job runs under camera.scope.
				BuildersKt.launch(camera.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryCameraJob(camera, null));
				break;
			default:
				BuildersKt.launch(camera.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryCameraJob(camera, null));
				break;
		}
	}
}
