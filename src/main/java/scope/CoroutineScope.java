// Stands for kotlinx.coroutines.CoroutineScope.
package scope;

/**
 * Adds no members; implementers still supply getCoroutineContext.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
