// Stands for kotlinx.coroutines.CoroutineScope.
package l5;

/**
 * Alias with no members; ScopeAdapter implements it alongside the other scope names.
 */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
