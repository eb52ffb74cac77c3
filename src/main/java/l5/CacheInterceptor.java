// Stands for kotlinx.coroutines.CoroutineDispatcher (Coil's per-stage dispatchers).
package l5;

public abstract class CacheInterceptor extends kotlinx.coroutines.CoroutineDispatcher {
}
