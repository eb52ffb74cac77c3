// Stands for kotlin.jvm.functions.Function1 (callers also use the obfuscated name j for invoke).
package functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object j(Object p1) {
        return invoke(p1);
    }
}
