// Stands for kotlin.collections.ArrayAsCollection (package-private in the stdlib): a read-only
// collection view of an array, iterated by kotlin.jvm.internal.ArrayIteratorKt.
package collections;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class ArrayAsCollection<T> extends AbstractCollection<T> {
    public final T[] values;
    public final boolean isVarargs;

    public ArrayAsCollection(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<T> iterator() {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(values);
    }

    @Override
    public int size() {
        return values.length;
    }
}
