// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (b = create, i = invoke, l = invokeSuspend).
package y4;

import continuation.ContinuationAdapter;
import kotlin.coroutines.Continuation;
import l5.ScopeAdapter;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements continuation.AnyContinuation, kotlin.jvm.functions.Function2<Object, Object, Object> {

    public i_2(Continuation completion) {
        super(2, completion);
    }

    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object l(Object result);

    /** create under the app's Continuation alias; callers override this one or the raw one below. */
    public w4.e_2 b(Object value, w4.e_2 completion) {
        // Throws unless overridden, so a subclass must override this b or the raw one.
        throw new UnsupportedOperationException("create not implemented");
    }

    public Continuation b(Object value, Continuation completion) {
        // The completion is wrapped and cast to w4.e_2. This throws ClassCastException if the
        // wrapped object is of another type.
        return b(value, (w4.e_2) ContinuationAdapter.wrap(completion));
    }

    /** invoke under the app's name; callers override this one or invoke itself. */
    public Object i(Object receiver, Object completion) {
        // Throws unless overridden, so a subclass must override either i or invoke.
        throw new UnsupportedOperationException("invoke not implemented");
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // A subclass that overrides invoke skips this wrapping.
        return i(ScopeAdapter.wrap(receiver), ContinuationAdapter.wrap(completion));
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The cast to Continuation picks the raw b, which wraps again and casts to w4.e_2 before
        // calling the b taking w4.e_2.
        return b(ScopeAdapter.wrap(value), (Continuation) ContinuationAdapter.wrap(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Every resume goes through l, and its result is returned unchanged.
        return l(result);
    }
}
