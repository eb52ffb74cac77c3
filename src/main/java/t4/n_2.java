// Stands for kotlin.collections.EmptyList (internal, final): an empty read-only list handing on to CollectionsKt.emptyList().
package t4;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class n_2 extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final n_2 e = new n_2();

    private n_2() {
    }

    private static List<Object> real() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public Object get(int index) {
        return real().get(index);
    }

    @Override
    public int size() {
        return real().size();
    }

    @Override
    public String toString() {
        return real().toString();
    }
}
