// Stands for kotlinx.coroutines.flow.FlowCollector (f = emit).
package o5;

import continuation.ContinuationAdapter;

/**
 * Lets Java code act as a Kotlin flow collector: each emit wraps the caller's continuation and
 * hands it, with the value, to f.
 */
public interface c_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object f(Object value, w4.e_2 continuation);

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return f(value, ContinuationAdapter.wrap(continuation));
    }
}
