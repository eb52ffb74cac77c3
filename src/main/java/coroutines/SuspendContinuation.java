// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl.
package coroutines;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl implements continuation.AnyContinuation {

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
