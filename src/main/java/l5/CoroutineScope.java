// Stands for kotlinx.coroutines.CoroutineScope.
package l5;

/**
 * Alias with no members; ScopeAdapter implements it, so one wrapper serves every scope name.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
