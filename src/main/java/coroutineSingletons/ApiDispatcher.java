// Stands for kotlin.SynchronizedLazyImpl (lazy { ... }): the last link of the chain of lazy names (see ClientDispatcher).
package coroutineSingletons;

import kotlin.jvm.functions.Function0;

public final class ApiDispatcher extends ClientDispatcher {
    public ApiDispatcher(Function0<?> initializer) {
        super(initializer);
    }
}
