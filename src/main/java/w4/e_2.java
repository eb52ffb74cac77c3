// Stands for kotlin.coroutines.Continuation.
package w4;

/**
 * Same as w4.Continuation under another name. It adds no members.
 */
public interface e_2 extends kotlin.coroutines.Continuation<Object> {
}
