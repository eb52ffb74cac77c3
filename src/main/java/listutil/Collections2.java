// Stands for java.util.Collections.unmodifiableList (Coil's toImmutableList of a fresh list).
package listutil;

import java.util.List;

public final class Collections2 {
    private Collections2() {
    }

    public static List unmodifiableList(List list) {
        return java.util.Collections.unmodifiableList(list);
    }
}
