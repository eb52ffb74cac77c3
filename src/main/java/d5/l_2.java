// Stands for kotlin.jvm.functions.Function1 (invoke renamed j).
package d5;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object j(Object p1);

    /**
     * Implementers supply only j; Kotlin callers reach it through invoke.
     */
    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
