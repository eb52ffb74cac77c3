// coroutines.SuspendLambda under the name ContinuationImpl (the request classes that extend it are suspend lambdas too).
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends SuspendLambda {

    public ContinuationImpl(Continuation completion) {
        super(completion);
    }

    public ContinuationImpl(int arity, Continuation completion) {
        super(arity, completion);
    }
}
