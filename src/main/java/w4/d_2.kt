/*
 * Stores a coroutine context as an immutable chain: each node holds one element in f and the rest
 * of the context in e, which is either another node or a single element. Lookups start at f and
 * walk left, so the newest element is found first. equals and hashCode treat the chain as a set of
 * elements, ignoring their order.
 */
package w4

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class d_2(element: kotlin.coroutines.CoroutineContext.Element, left: kotlin.coroutines.CoroutineContext) : kotlin.coroutines.CoroutineContext, java.io.Serializable {
    @JvmField
    val e: CoroutineContext = left;
    
    @JvmField
    val f: CoroutineContext.Element = element;
    
    override fun plus(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
        return super<kotlin.coroutines.CoroutineContext>.plus(context);
    }
    
    // Number of elements in the chain; a d_2 always holds at least two.
    private fun size(): Int {
        var cur: d_2 = this;
        var size = 2;
        while (true) {
            // Example: [A, B, C] starts at 2, steps into [A, B] to reach 3, then finds that A is
            // not a node and returns 3.
            cur = cur.e as? d_2 ?: return size;
            size++;
        }
    }
    
    private final fun contains(element: kotlin.coroutines.CoroutineContext.Element): kotlin.Boolean {
        return get(element.getKey()) == element;
    }
    
    /**
     * Walks every element of the given chain and checks that this chain holds an equal element
     * under the same key.
     */
    private final fun containsAll(context: d_2): kotlin.Boolean {
        var cur: d_2 = context;
        while (true) {
            if (!contains(cur.f)) {
                return false;
            }
            val next: CoroutineContext = cur.e;
            if (next is d_2) {
                cur = next;
            } else     return contains(next as kotlin.coroutines.CoroutineContext.Element);
        }
    }
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true;
        // When the sizes match and every element of this chain is found in other, the two are
        // equal whatever their order.
        if (!(other is d_2) || (other as d_2).size() != size() || !(other as d_2).containsAll(this)) return false;
        return true;
    }
    
    override fun hashCode(): kotlin.Int {
        // This sums the element hashes through the whole chain, so order doesn't change it, which
        // matches equals.
        return e.hashCode() + f.hashCode();
    }
    
    override fun <R>fold(initial: R, operation: kotlin.Function2<R, kotlin.coroutines.CoroutineContext.Element, R>): R {
        // The left part is folded first, so elements are visited from oldest to newest.
        return operation(e.fold(initial, operation), f);
    }
    
    override operator fun <E:CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        var cur: d_2 = this;
        do {
            val found: E? = cur.f.get(key);
            if (found != null) return found;
            val next: CoroutineContext = cur.e;
            if (next is d_2) {
                cur = next;
            } else     return next.get(key);
        } while (true);
    }
    
    override fun toString(): String {
        return "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]";
    }
    
    override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext {
	    val element = f
	    // If f has the key, dropping it leaves e; otherwise the key is removed from e. Example:
	    // [A, B, C] without B's key gives a node of C over A.
	    val left: CoroutineContext = element.get(key)?.let { e } ?: e.minusKey(key).let {
	        when {
	            // An unchanged left part returns this node itself; an emptied one leaves just the
	            // element.
	            it === e -> this
	            it === EmptyCoroutineContext -> element
	            else -> d_2(element, it);
	        }
	    }
	    return left
    }
}
