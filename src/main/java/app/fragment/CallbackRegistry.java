/*
 * Holds a callback slot, a host object, an enabled flag that starts false, and a
 * CopyOnWriteArrayList of listeners whose iteration sees a snapshot.
 */
package app.fragment;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.Supplier;
import y0.q0_2;

public final class CallbackRegistry {
    public Supplier callback;
    public final q0_2 host;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public CallbackRegistry(q0_2 host) {
        this.host = host;
        this.enabled = false;
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
