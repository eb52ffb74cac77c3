// Stands for kotlin.jvm.functions.Function2 (invoke renamed i); callers also pass it where a
// functions.BinaryFunction is expected, so apply2 hands on to i as well.
package functions;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, BinaryFunction {
    Object i(Object p1, Object p2);

    @Override
    default Object apply2(Object p1, Object p2) {
        // Implementers supply only i; apply2 and invoke both route to it, so both paths always
        // agree.
        return i(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
