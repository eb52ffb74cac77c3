// Stands for kotlinx.coroutines.Job (f = Job.Key).
package l5;

import kotlin.coroutines.CoroutineContext;

public final class u_2 {
    /**
     * Use as context.get(f) to get the Job from a CoroutineContext; null when there is none.
     */
    public static final CoroutineContext.Key<?> f = kotlinx.coroutines.Job.Key;

    private u_2() {
    }
}
