// Stands for kotlin.collections.EmptyList.INSTANCE (the shared empty list).
package app.util;

import java.util.List;

public final class Empty {
    private Empty() {
    }

    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
    public static final List EMPTY_LIST = EMPTY;
}
