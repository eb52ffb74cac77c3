/*
 * Provides one process-wide lifecycle that always reports RESUMED and never stores observers.
 * Adding an observer at once delivers onCreate and onStart with the shared owner, whose
 * getLifecycle returns INSTANCE. Nothing here sends any later event.
 */
package app.image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver callbacks can be called directly, so any other observer
        // type is rejected with IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        GlobalLifecycleOwner lifecycleOwner = owner;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        defaultObserver.onCreate(lifecycleOwner);
        defaultObserver.onStart(lifecycleOwner);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    /**
     * Observers are never kept, so there is nothing to remove.
     */
    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
