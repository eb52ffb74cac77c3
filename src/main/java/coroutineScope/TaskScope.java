// Stands for kotlinx.coroutines.CoroutineScope.
package coroutineScope;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
