// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (create / invoke / invokeSuspend keep their names; apply2 = invoke).
package coroutines;

import continuation.ContinuationAdapter;
import kotlin.coroutines.Continuation;
import l5.ScopeAdapter;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements continuation.AnyContinuation, kotlin.jvm.functions.Function2<Object, Object, Object> {

    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }

    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    // Bridges the library's create to the app's typed create: value becomes a ScopeAdapter when it
    // is a real CoroutineScope, and completion is wrapped by ContinuationAdapter and cast to
    // continuation.Continuation, which throws ClassCastException if the wrapper is not one.
    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(ScopeAdapter.wrap(value), (continuation.Continuation) ContinuationAdapter.wrap(completion));
    }

    // Subclasses return a fresh instance bound to value and completion, so each call starts a body
    // with its own state.
    public abstract continuation.Continuation create(Object value, continuation.Continuation completion);

    /** invoke under the app's name; callers override this one or invoke itself. */
    public Object apply2(Object receiver, Object completion) {
        throw new UnsupportedOperationException("invoke not implemented");
    }

    // Wraps both arguments as create does before handing them on, so apply2 sees adapters rather
    // than raw library objects.
    @Override
    public Object invoke(Object receiver, Object completion) {
        return apply2(ScopeAdapter.wrap(receiver), ContinuationAdapter.wrap(completion));
    }
}
