// Stands for kotlin.collections.EmptyList (INSTANCE typed as this class; list / LIST are the real object).
package collections;

import java.util.List;

public final class Empty extends EmptyList {
    public static final Empty INSTANCE = new Empty();
    public static final List list = kotlin.collections.CollectionsKt.emptyList();
    public static final List LIST = list;

    private Empty() {
    }
}
