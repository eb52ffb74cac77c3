// Stands for R8-merged kotlin.collections.CollectionsKt / kotlin.sequences.SequencesKt members.
package j5;

import java.util.Iterator;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f_2 {
    private f_2() {
    }

    /** SequencesKt.asSequence(iterator). */
    public static kotlin.sequences.Sequence a0(Iterator iterator) {
        return kotlin.sequences.SequencesKt.asSequence(iterator);
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int b0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
