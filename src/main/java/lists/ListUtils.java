// Stands for kotlin.collections.CollectionsKt (distinct, sorted, toSet, joinToString).
package lists;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** joinToString through its $default bridge: a set mask bit means that argument takes the stdlib default. */
    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return collections.ListUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
