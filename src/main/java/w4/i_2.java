// Stands for kotlin.coroutines.CoroutineContext.Key.
package w4;

/**
 * Adds no members; any i_2 serves wherever a CoroutineContext.Key is taken.
 */
public interface i_2<E extends kotlin.coroutines.CoroutineContext.Element> extends kotlin.coroutines.CoroutineContext.Key<E> {
}
