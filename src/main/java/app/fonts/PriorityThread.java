/*
 * A Thread that applies its stored priority through Process.setThreadPriority at the start of run,
 * because that call affects the calling thread.
 */
package app.fonts;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String str, int i5) {
        super(runnable, str);
        this.priority = i5;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
