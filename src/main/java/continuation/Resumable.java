// Stands for kotlin.coroutines.Continuation (app's name for it).
package continuation;

public interface Resumable extends kotlin.coroutines.Continuation<Object> {
}
