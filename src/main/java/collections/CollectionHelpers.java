// Stands for kotlin.collections.CollectionsKt.joinToString (the $default form: mask bit set = argument defaulted).
package collections;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return ListUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
