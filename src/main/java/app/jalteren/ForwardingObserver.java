/*
 * Adapts a Kotlin Function1 into an androidx Observer that also implements e5.g_2 and passes every
 * LiveData value straight to the callback. Each branch of the constructor, onChanged, equals and
 * hashCode does the same work, so index is stored but changes no behaviour. Equality and hashing
 * rest on the callback alone, so two wrappers around one callback compare equal even when their
 * indices differ.
 */
package app.jalteren;

import androidx.lifecycle.Observer;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer, e5.g_2 {
    /**
     * Read only as the switch key in each method, and every switch does the same thing for every
     * key.
     */
    public final int index;
    /**
     * Assigned exactly once on every path through the constructor, as a final field requires.
     */
    public final Function1 callback;

    public ForwardingObserver(int index, Function1 callback) {
        this.index = index;
        // Index 0 and any value above 10 land in the default branch, which stores the callback
        // like the others.
        switch (index) {
            case 1:
                this.callback = callback;
                return;
            case 2:
                this.callback = callback;
                return;
            case 3:
                this.callback = callback;
                return;
            case 4:
                this.callback = callback;
                return;
            case 5:
                this.callback = callback;
                return;
            case 6:
                this.callback = callback;
                return;
            case 7:
                this.callback = callback;
                return;
            case 8:
                this.callback = callback;
                return;
            case 9:
                this.callback = callback;
                return;
            case 10:
                this.callback = callback;
                return;
            default:
                this.callback = callback;
                return;
        }
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        Function1 callback = this.callback;
        // All cases are identical, so a new index needs no branch of its own to work.
        switch (index) {
            case 0: {
                // The value is forwarded unchanged, null included, and the callback does any
                // casting; it runs on the main thread, where LiveData delivers changes.
                callback.invoke(value);
                return;
            }
            case 1: {
                callback.invoke(value);
                return;
            }
            case 2: {
                callback.invoke(value);
                return;
            }
            case 3: {
                callback.invoke(value);
                return;
            }
            case 4: {
                callback.invoke(value);
                return;
            }
            case 5: {
                callback.invoke(value);
                return;
            }
            case 6: {
                callback.invoke(value);
                return;
            }
            case 7: {
                callback.invoke(value);
                return;
            }
            case 8: {
                callback.invoke(value);
                return;
            }
            case 9: {
                callback.invoke(value);
                return;
            }
            default: {
                callback.invoke(value);
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        Function1 callback = this.callback;
        int index = this.index;
        boolean result = false;
        switch (index) {
            case 0:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 1:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 2:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 3:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 4:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 5:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 6:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 7:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 8:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            case 9:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
            default:
                return other instanceof Observer && other instanceof e5.g_2
                        ? Objects.equals(callback, ((ForwardingObserver) (e5.g_2) other).callback) : result;
        }
    }

    @Override
    public final int hashCode() {
        int index = this.index;
        Function1 callback = this.callback;
        switch (index) {
            case 0:
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            case 2:
                return callback.hashCode();
            case 3:
                return callback.hashCode();
            case 4:
                return callback.hashCode();
            case 5:
                return callback.hashCode();
            case 6:
                return callback.hashCode();
            case 7:
                return callback.hashCode();
            case 8:
                return callback.hashCode();
            case 9:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
