// Stands for kotlinx.coroutines.internal.ScopeCoroutine.
package q5;

/**
 * Adds no behaviour; the context and the caller's continuation uCont go unchanged to
 * ScopeCoroutine.
 */
public class t_2<T> extends kotlinx.coroutines.internal.ScopeCoroutine<T> {
    public t_2(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation<? super T> uCont) {
        super(context, uCont);
    }
}
