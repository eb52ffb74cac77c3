// Stands for kotlin.collections.EmptySet.INSTANCE.
package collections;

import java.util.Set;

public final class EmptySetValue {
    private EmptySetValue() {
    }

    public static final Set INSTANCE = kotlin.collections.EmptySet.INSTANCE;
}
