// Stands for kotlin.SynchronizedLazyImpl (lazy { ... }): one link of the chain of lazy names
// (s4.g_2 <- Lazy <- LazyHolder <- LazyValue <- ClientDispatcher <- ApiDispatcher), so one lazy fits them all.
package coroutineSingletons;

import kotlin.jvm.functions.Function0;

public class ClientDispatcher extends LazyValue {
    public ClientDispatcher(Function0<?> initializer) {
        super(initializer);
    }
}
