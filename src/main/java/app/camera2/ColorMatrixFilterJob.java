/*
 * Coroutine body that returns a new ARGB_8888 copy of a bitmap drawn through a color matrix
 * filter. create builds a fresh job holding the same bitmap and matrix. apply2 runs create and
 * then invokeSuspend with Unit, which does all the work in one step.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import continuation.Continuation;

import coroutineScope.CoroutineScope;

import coroutines.ContinuationImpl;

import coroutineSingletons.Unit;

import functions.BinaryFunction;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorMatrixFilterJob extends ContinuationImpl implements BinaryFunction {
	public final Bitmap bitmap;
	public final ColorMatrix matrix;

	public ColorMatrixFilterJob(Bitmap bitmap, ColorMatrix colorMatrix, Continuation continuation) {
		super(continuation);
		this.bitmap = bitmap;
		this.matrix = colorMatrix;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ColorMatrixFilterJob(this.bitmap, this.matrix, continuation);
	}

	@Override
	public final Object apply2(Object obj, Object obj2) {
		return ((ColorMatrixFilterJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		Bitmap bitmap = this.bitmap;
		// The copy has the same width and height as the source, so drawing the source at 0,0
		// covers it pixel for pixel.
		Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
		Canvas canvas = new Canvas(createBitmap);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(this.matrix));
		canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
		// The source bitmap is recycled after drawing, so callers must not use it again; only the
		// returned copy stays valid.
		bitmap.recycle();
		return createBitmap;
	}
}
