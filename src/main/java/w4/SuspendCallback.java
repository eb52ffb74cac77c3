// Stands for kotlin.coroutines.Continuation.
package w4;

/**
 * Same as w4.Continuation under another name. It adds no members.
 */
public interface SuspendCallback extends kotlin.coroutines.Continuation<Object> {
}
