// Stands for kotlin.collections.ArraysKt.toList (a vararg array to a list).
package arrayutil;

import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
