// Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10).
package iterables;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
