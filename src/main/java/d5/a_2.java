// Stands for kotlin.jvm.functions.Function0 (invoke renamed a).
package d5;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
