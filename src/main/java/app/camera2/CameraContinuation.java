/*
 * Continuation state for UvcCameraController.captureFrame: when resumed, it stores the result,
 * sets the sign bit of label and calls captureFrame again with itself.
 */
package app.camera2;

import continuation.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final UvcCameraController owner;

	public CameraContinuation(UvcCameraController owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.captureFrame(this);
	}
}
