// Stands for kotlin.collections.EmptyMap.INSTANCE (via MapsKt.emptyMap()).
package collections;

import java.util.Map;

public final class EmptyMapHolder {
    private EmptyMapHolder() {
    }

    public static final Map map = kotlin.collections.MapsKt.emptyMap();
}
