// kotlin.collections.CollectionsKt.listOf(element).
package n4;

import java.util.List;

public final class Collections2 {
    private Collections2() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
