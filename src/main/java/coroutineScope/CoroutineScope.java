// Stands for kotlinx.coroutines.CoroutineScope.
package coroutineScope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
