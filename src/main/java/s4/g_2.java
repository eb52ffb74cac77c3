// Stands for kotlin.SynchronizedLazyImpl (final in the stdlib): a kotlin.Lazy handing on to LazyKt.lazy(initializer).
package s4;

public class g_2 implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    /** initializer: any kotlin Function0 (functions.Supplier ...). */
    public g_2(kotlin.jvm.functions.Function0<?> initializer) {
        // LazyKt.lazy locks, so concurrent getValue calls run the initializer once and share its
        // result.
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
