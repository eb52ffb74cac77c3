// Stands for kotlinx.coroutines.flow.internal.SafeCollector (i = collectContext, m = get).
package p5;

import kotlin.coroutines.CoroutineContext;

public final class m_2 {
    public final Context i;

    public m_2(CoroutineContext collectContext) {
        this.i = new Context(collectContext);
    }

    /** The collector's CoroutineContext; m is CoroutineContext.get. */
    public static final class Context {
        public final CoroutineContext real;

        public Context(CoroutineContext real) {
            this.real = real;
        }

        public w4.h_2 m(w4.i_2<?> key) {
            // A missing key gives null; an element that is not a w4.h_2 throws ClassCastException.
            return (w4.h_2) real.get(key);
        }
    }
}
