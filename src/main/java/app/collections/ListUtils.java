// Stands for kotlin.collections.CollectionsKt.addAll(MutableCollection, elements).
package app.collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean appendAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean appendAll(Collection collection, kotlin.sequences.Sequence elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean appendAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
