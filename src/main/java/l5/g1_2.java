// Stands for kotlinx.coroutines.JobSupport (f = its parent-handle field).
package l5;

public class g1_2 extends kotlinx.coroutines.JobSupport implements x0_2 {
    /** Reads JobSupport's parent handle, as the real field updater did. */
    public static final ParentHandle f = new ParentHandle();

    public g1_2(boolean active) {
        // active false leaves the job in the new state until it is started.
        super(active);
    }

    public static final class ParentHandle {
        public Object get(kotlinx.coroutines.JobSupport job) {
            return job.getParentHandle$kotlinx_coroutines_core();
        }
    }
}
