// Stands for kotlin.coroutines.Continuation (app's name for it).
package coroutines;

public interface ResultCallback extends kotlin.coroutines.Continuation<Object> {
}
