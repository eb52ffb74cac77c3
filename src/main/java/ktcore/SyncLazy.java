// Stands for kotlin.SynchronizedLazyImpl (a kotlin.Lazy); same shim as lazy.LazyValue.
package ktcore;

public class SyncLazy extends lazy.LazyValue {
    public SyncLazy(kotlin.jvm.functions.Function0<?> initializer) {
        super(initializer);
    }
}
