// Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10).
package collect;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
