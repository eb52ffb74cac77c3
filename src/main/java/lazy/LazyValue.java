// Stands for kotlin.SynchronizedLazyImpl (a kotlin.Lazy); same shim as s4.g_2.
package lazy;

public class LazyValue extends s4.g_2 {
    public LazyValue(kotlin.jvm.functions.Function0<?> initializer) {
        super(initializer);
    }
}
