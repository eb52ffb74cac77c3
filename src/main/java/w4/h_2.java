// Stands for kotlin.coroutines.CoroutineContext.Element.
package w4;

public interface h_2 extends kotlin.coroutines.CoroutineContext.Element {
    /**
     * Narrows the key type, so callers get an i_2 without a cast.
     */
    @Override
    i_2<?> getKey();
}
