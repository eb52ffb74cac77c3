// Stands for kotlin.coroutines.Continuation (app's name for it).
package continuation;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
