// Stands for kotlinx.coroutines.Job (only cancel is used); wrap() hands a real Job on.
package coroutineScope;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);

    kotlinx.coroutines.Job job();

    static Job wrap(kotlinx.coroutines.Job job) {
        if (job == null) return null;
        return new Job() {
            @Override
            public void cancel(CancellationException cause) {
                job.cancel(cause);
            }

            @Override
            public kotlinx.coroutines.Job job() {
                return job;
            }

            @Override
            public String toString() {
                return job.toString();
            }
        };
    }
}
