// Stands for kotlin.SynchronizedLazyImpl (a kotlin.Lazy); same shim as s4.g_2.
package coroutineSingletons;

public class Lazy extends s4.g_2 {
    public Lazy(kotlin.jvm.functions.Function0<?> initializer) {
        super(initializer);
    }
}
