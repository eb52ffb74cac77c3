// Stands for kotlin.collections.EmptySet (INSTANCE).
package model;

import java.util.Set;

public final class ProjectItem {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private ProjectItem() {
    }
}
