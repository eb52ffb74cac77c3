// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl.
package y4;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements continuation.AnyContinuation {

    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
