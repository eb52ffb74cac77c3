// Stands for kotlin.collections.CollectionsKt.removeAll(MutableList, predicate).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MutableLists {
    private MutableLists() {
    }

    /** The predicate is a kotlin Function1, or the app's functions.UnaryFunction (same role, apply = invoke). */
    public static boolean removeAll(List list, Object predicate) {
        Function1 function;
        if (predicate instanceof Function1) {
            function = (Function1) predicate;
        } else {
            final functions.UnaryFunction unary = (functions.UnaryFunction) predicate;
            function = new Function1<Object, Boolean>() {
                @Override
                public Boolean invoke(Object element) {
                    return (Boolean) unary.apply(element);
                }
            };
        }
        return CollectionsKt.removeAll(list, function);
    }
}
