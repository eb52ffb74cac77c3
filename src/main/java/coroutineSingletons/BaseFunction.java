// Stands for kotlin.Function, the base of the app's function interfaces (functions.Supplier / UnaryFunction /
// BinaryFunction / TernaryFunction). It also makes each of them the matching real kotlin.jvm.functions.FunctionN:
// each invoke hands on to the app's method (get / apply / apply2 / apply), so app lambdas can go to real Kotlin APIs.
package coroutineSingletons;

public interface BaseFunction extends kotlin.Function<Object>, kotlin.jvm.functions.Function0<Object>, kotlin.jvm.functions.Function1<Object, Object>, functions.Function2,
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    @Override
    default Object invoke() {
        return ((functions.Supplier) this).get();
    }

    @Override
    default Object invoke(Object p1) {
        return ((functions.UnaryFunction) this).apply(p1);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return ((functions.BinaryFunction) this).apply2(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return ((functions.TernaryFunction) this).apply(p1, p2, p3);
    }
}
