/*
 * Ties a coroutine Job to a Lifecycle: start registers this object as an observer, stop
 * unregisters it, and a destroy event cancels the job with no cause. GlobalLifecycle never
 * delivers onDestroy, so under it the job is not cancelled through this path.
 */
package app.image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coroutineScope.Job;

public final class LifecycleDisposable implements RequestDisposable {
    public final Lifecycle lifecycle;
    public final Job job;

    public LifecycleDisposable(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        job.cancel(null);
    }

    @Override
    public final void stop() {
        lifecycle.removeObserver(this);
    }

    @Override
    public final void start() {
        lifecycle.addObserver(this);
    }
}
