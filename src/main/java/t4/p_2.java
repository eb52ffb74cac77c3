// Stands for kotlin.collections.EmptySet (internal, final): an empty read-only set handing on to SetsKt.emptySet().
package t4;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class p_2 extends AbstractSet<Object> implements java.io.Serializable {
    public static final p_2 e = new p_2();

    private p_2() {
    }

    private static Set<Object> real() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public Iterator<Object> iterator() {
        return real().iterator();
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
