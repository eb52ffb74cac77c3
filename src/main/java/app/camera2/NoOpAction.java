/*
 * Shared zero-argument callback that does nothing and returns Unit, used through INSTANCE.
 */
package app.camera2;

import app.util.Lambda;

import coroutineSingletons.Unit;

import functions.Supplier;

public final class NoOpAction extends Lambda implements Supplier {
	public static final NoOpAction INSTANCE = new NoOpAction(0);

	public NoOpAction(int i) {
		super(i);
	}

	@Override
	public final Object get() {
		return Unit.INSTANCE;
	}
}
