// Stands for kotlin.SynchronizedLazyImpl (a kotlin.Lazy); same shim as s4.g_2.
package coroutineSingletons;

public class LazyHolder extends Lazy {
    public LazyHolder(kotlin.jvm.functions.Function0<?> initializer) {
        super(initializer);
    }
}
