/*
 * Single-argument callback that passes a string message to the controller's warnReporter, if one
 * is set, and returns Unit. Every branch of the nested switches does the same thing, so actionId
 * does not change the outcome. The argument must be a non-null String.
 */
package app.camera2;

import app.util.Lambda;

import coroutineSingletons.Unit;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class StatusMessageAction extends Lambda implements UnaryFunction {
	public final int actionId;
	public final UvcCameraController camera;

	public StatusMessageAction(UvcCameraController camera, int i) {
		super(1);
		this.actionId = i;
		this.camera = camera;
	}

	@Override
	public final Object apply(Object obj) {
		Unit arg = Unit.INSTANCE;
		UvcCameraController camera = this.camera;
		int i = this.actionId;

		switch (i) {
			case 0:
				switch (i) {
					case 0:
						String str = (String) obj;
						Intrinsics.checkNotNullParameter(str, "it");

						UnaryFunction unaryFunction = camera.warnReporter;

						// With no warnReporter set, the message is dropped without any error.
						if (unaryFunction != null) {
							unaryFunction.apply(str);
						}
						break;
					default:
						str = (String) obj;
						Intrinsics.checkNotNullParameter(str, "it");

						unaryFunction = camera.warnReporter;

						if (unaryFunction != null) {
							unaryFunction.apply(str);
						}
						break;
				}
				break;
			default:
				switch (i) {
					case 0:
						String str = (String) obj;
						Intrinsics.checkNotNullParameter(str, "it");

						UnaryFunction unaryFunction = camera.warnReporter;

						if (unaryFunction != null) {
							unaryFunction.apply(str);
						}
						break;
					default:
						str = (String) obj;
						Intrinsics.checkNotNullParameter(str, "it");

						unaryFunction = camera.warnReporter;

						if (unaryFunction != null) {
							unaryFunction.apply(str);
						}
						break;
				}
				break;
		}

		return arg;
	}
}
