// Stands for R8-merged kotlin.collections.CollectionsKt (_Collections) members.
package t4;

import java.util.Collection;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class l_2 {
    private l_2() {
    }

    /** CollectionsKt.drop(iterable, n). */
    public static List g0(Iterable iterable, int n) {
        return kotlin.collections.CollectionsKt.drop(iterable, n);
    }

    /** CollectionsKt.firstOrNull(list). */
    public static Object j0(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.getOrNull(list, index). */
    public static Object k0(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform); mask bits 2/4/16/32 = defaults. */
    public static String n0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.plus(held, newItems): the items already held followed by the new page. */
    public static List q0(Object newItems, Object held) {
        return kotlin.collections.CollectionsKt.plus((Collection) held, (Iterable) newItems);
    }

    /** CollectionsKt.take(iterable, n). */
    public static List s0(Iterable iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    /** CollectionsKt.toList(iterable). */
    public static List u0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableSet(iterable). */
    public static Set w0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toMutableSet(iterable);
    }
}
