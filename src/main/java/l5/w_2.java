// Stands for kotlinx.coroutines.CoroutineScope.
package l5;

/**
 * Alias with no members; ScopeAdapter implements it.
 */
public interface w_2 extends kotlinx.coroutines.CoroutineScope {
}
