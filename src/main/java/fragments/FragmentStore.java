package fragments;

import java.util.LinkedHashMap;
import java.util.Set;

import model.ProjectItem;

/**
 * Process-wide holder; the single instance shares the item set and an insertion-ordered cache.
 */
public final class FragmentStore {
    public static final FragmentStore instance = new FragmentStore();
    public final Set items;
    public final LinkedHashMap cache;

    public FragmentStore() {
        // Refers to the shared ProjectItem set rather than a copy, so changes there show here.
        items = ProjectItem.INSTANCE;
        cache = new LinkedHashMap<>();
    }
}
