// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (l = invokeSuspend).
package y4;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements continuation.AnyContinuation {

    public c_2(Continuation completion) {
        super(completion);
    }

    // Subclasses put their resume logic here; invokeSuspend hands every resumed result straight to
    // it.
    public abstract Object l(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        // Adds nothing around l, so a value or a failure passes through as given.
        return l(result);
    }
}
