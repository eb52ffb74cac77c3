/*
 * Runnable that, when run, passes its position code and payload to a CopyCallback, so the event is
 * delivered on whatever thread runs the task, such as AssetCopier's executor.
 */
package app.storage.asset;

import java.io.Serializable;

public final class DispatchTask implements Runnable {
    public final int position;
    public final Object payload;
    public final int kind;
    public final Object target;

    /**
     * The payload is kept as a plain Object; a target of the wrong type for its kind fails only at
     * run time, with a ClassCastException.
     */
    public DispatchTask(int position, int kind, Object target, Serializable payload) {
        this.position = position;
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.target;
        // kind 0: the target is an AssetCopier whose listener gets the event; otherwise the target is the listener itself
        switch (n) {
            default: {
                ((CopyCallback)object).onEvent(this.position, this.payload);
                break;
            }
            case 0: {
                Object object2 = this.target;
                ((AssetCopier)object2).listener.onEvent(this.position, this.payload);
                break;
            }
        }
    }
}
