// Glue: hands a real kotlin.coroutines.Continuation on under all app aliases of Continuation.
package continuation;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationAdapter implements AnyContinuation {
    public final kotlin.coroutines.Continuation<Object> real;

    private ContinuationAdapter(kotlin.coroutines.Continuation<Object> real) {
        this.real = real;
    }

    /** Returns c itself when it already is every alias, else a wrapper; null stays null. */
    @SuppressWarnings("unchecked")
    public static AnyContinuation wrap(Object c) {
        if (c == null || c instanceof AnyContinuation) return (AnyContinuation) c;
        return new ContinuationAdapter((kotlin.coroutines.Continuation<Object>) c);
    }

    @Override
    public CoroutineContext getContext() {
        return real.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        real.resumeWith(result);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
