// Stands for R8-merged kotlin.collections.CollectionsKt (MutableCollections) members.
package t4;

import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 {
    private k_2() {
    }

    /** CollectionsKt.addAll(destination, elements): adds elements to destination. */
    public static boolean c0(Iterable elements, Collection destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, elements);
    }

    /** CollectionsKt.removeAll(list, predicate). */
    public static boolean e0(List list, kotlin.jvm.functions.Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
