// Stands for kotlin.coroutines.Continuation.
package w4;

/**
 * Fixes the result type to Object so that continuations pass without generic parameters.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
