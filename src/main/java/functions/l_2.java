// Stands for kotlin.jvm.functions.Function1 (invoke renamed j), the same as d5.l_2.
package functions;

public interface l_2 extends d5.l_2 {
}
