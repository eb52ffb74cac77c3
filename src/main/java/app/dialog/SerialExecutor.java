/*
 * Runs submitted commands one at a time, in submission order, on a delegate executor. execute
 * queues each command inside a RunnableWrapper and starts it only when no task is active. That
 * wrapper runs the command and then calls scheduleNext, which polls the next wrapper, records it
 * in active and passes it to the delegate. The lock guards both the queue and active.
 */
package app.dialog;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {
    /**
     * Null means idle: execute then starts the queue itself, and scheduleNext stores null here
     * once the queue is empty.
     */
    public Runnable active;
    public final ArrayDeque tasks;
    public final Executor delegate;
    public final Object lock;
    /**
     * 0 selects wrapper kind 0; any other value selects kind 7 and null-checks the command in
     * execute, and only 1 null-checks the delegate in the constructor.
     */
    public final int kind;

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.delegate = executor;
            return;
        }
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        ArrayDeque arrayDeque = this.tasks;
        Object obj = this.lock;
        switch (i) {
            case 0:
                synchronized (obj) {
                    arrayDeque.add(new RunnableWrapper(this, 0, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(runnable, "command");
                synchronized (obj) {
                    arrayDeque.offer(new RunnableWrapper(this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }

    /**
     * Also called from the wrapper's finally block on the thread that ran the task, which is why
     * it takes the same lock as execute.
     */
    public final void scheduleNext() {
        ArrayDeque arrayDeque = this.tasks;
        Executor executor = this.delegate;
        int i = this.kind;
        Object obj = this.lock;
        switch (i) {
            case 0:
                synchronized (obj) {
                    Runnable runnable = (Runnable) arrayDeque.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        executor.execute(runnable);
                    }
                }
                return;
            default:
                synchronized (obj) {
                    Runnable runnable2 = (Runnable) arrayDeque.poll();
                    this.active = runnable2;
                    if (runnable2 != null) {
                        executor.execute(runnable2);
                    }
                }
                return;
        }
    }
}
