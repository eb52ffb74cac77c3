// Glue: one kotlin.coroutines.Continuation type that is every app alias of Continuation at once.
package continuation;

public interface AnyContinuation extends w4.e_2, w4.Continuation, w4.SuspendCallback, Continuation,
        ContinuationHandle, Resumable, ResumeCallback {
}
