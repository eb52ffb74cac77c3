/*
 * Creates PriorityThreads that use namePrefix unchanged as every thread's name; both fields must
 * be set before the first newThread call.
 */
package app.fonts;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public String namePrefix;
    public int priority;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.namePrefix, this.priority);
    }
}
