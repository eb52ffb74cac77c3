package app.common;

import app.camera.CameraFragment;

import kotlin.jvm.functions.Function0;

/**
 * Work posted to the main thread for a fragment; kind picks what target and payload are. Kind 12:
 * target is a CameraFragment and payload the action, run only while the fragment still has its
 * binding (the view may be gone by the time the post arrives).
 */
public final class RunnableWrapper implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public RunnableWrapper(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (kind == 12 && ((CameraFragment) target).binding != null) {
            ((Function0<?>) payload).invoke();
        }
    }
}
