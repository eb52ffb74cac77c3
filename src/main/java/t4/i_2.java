// Stands for R8-merged kotlin.collections.ArraysKt / MapsKt members.
package t4;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 {
    private i_2() {
    }

    /** ArraysKt.indexOf(array, element). */
    public static int f1(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }

    /** MapsKt.mapOf(vararg pairs). */
    public static Map h1(s4.d_2[] pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = pairs[i].toPair();
        return kotlin.collections.MapsKt.mapOf(real);
    }

    /** ArraysKt.asIterable(array). */
    public static Iterable k1(int[] array) {
        return kotlin.collections.ArraysKt.asIterable(array);
    }

    public static Iterable k1(Object[] array) {
        return kotlin.collections.ArraysKt.asIterable(array);
    }

    /** ArraysKt.toList(array). */
    public static List l1(Object[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
