// Stands for kotlin.coroutines.Continuation (app's name for it).
package continuation;

public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
