package fragments;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Process-wide holder; the single instance shares the item set and an insertion-ordered cache.
 */
public final class FragmentStore {
    public static final FragmentStore instance = new FragmentStore();
    public final Set items;
    public final LinkedHashMap cache;

    public FragmentStore() {
        // Refers to the shared empty set (EmptySet.INSTANCE) rather than a copy.
        items = kotlin.collections.EmptySet.INSTANCE;
        cache = new LinkedHashMap<>();
    }
}
