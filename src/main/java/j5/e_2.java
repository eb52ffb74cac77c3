// Stands for R8-merged kotlin.sequences.SequencesKt members.
package j5;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 {
    private e_2() {
    }

    /** SequencesKt.toList(sequence). */
    public static List c0(kotlin.sequences.Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
