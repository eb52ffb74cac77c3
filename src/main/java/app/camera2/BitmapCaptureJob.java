/*
 * Coroutine body that grabs a bitmap from a TextureView and pairs it with that view's color
 * matrix. create copies the view and target size into a fresh job and stores the scope on it.
 * apply2 runs create and then invokeSuspend with Unit. invokeSuspend does all the work in one
 * step, with no suspension point.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.view.TextureView;

import cn.norbevia.mxjpad.AspectTextureView;

import continuation.Continuation;

import coroutineScope.CoroutineScope;

import coroutines.ContinuationImpl;

import coroutineSingletons.ResultFailure;
import coroutineSingletons.Unit;
import kotlin.Pair;

import functions.BinaryFunction;

import runtime.Intrinsics;

public final class BitmapCaptureJob extends ContinuationImpl implements BinaryFunction {
	/**
	 * Set by create to the scope object passed in, then read back as a CoroutineScope in
	 * invokeSuspend.
	 */
	public Object scope;
	public final TextureView view;
	public final int width;

	public final int height;

	public BitmapCaptureJob(TextureView textureView, int width, int height, Continuation continuation) {
		super(continuation);
		this.view = textureView;
		this.width = width;
		this.height = height;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		BitmapCaptureJob job = new BitmapCaptureJob(this.view, this.width, this.height, continuation);
		job.scope = obj;
		return job;
	}

	@Override
	public final Object apply2(Object obj, Object obj2) {
		return ((BitmapCaptureJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object y;
		Intrinsics.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		TextureView textureView = this.view;
		int i = width;
		// A zero or negative width or height means no target size, so the view's own size is used;
		// for example, 0x480 takes the first branch.
		if (i <= 0 || height <= 0)
			try {
				y = textureView.getBitmap();
			} catch (Throwable th) {
				y = Intrinsics.createFailure(th);
			}
		else
			try {
				y = textureView.getBitmap(width, height);
			} catch (Throwable th2) {
				y = Intrinsics.createFailure(th2);
			}
		// A captured failure becomes null. A null bitmap then triggers one more sizeless getBitmap
		// call, which is not wrapped, so a throw there escapes the job.
		Object bitmap = (Bitmap) (y instanceof ResultFailure ? null : y);
		if (bitmap == null) {
			bitmap = textureView.getBitmap();
		}
		// The color matrix stays null unless the view is an AspectTextureView.
		AspectTextureView aspectTextureView = textureView instanceof AspectTextureView ? (AspectTextureView) textureView : null;
		ColorMatrix colorMatrix = aspectTextureView != null ? aspectTextureView.getColorMatrix() : null;
		return new Pair(bitmap, colorMatrix);
	}
}
