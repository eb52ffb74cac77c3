// Shrunk merged class: p = androidx.viewbinding.ViewBindings.findChildViewById, C = kotlin.collections.CollectionsKt.listOf(vararg), V = CollectionsKt.throwIndexOverflow, k = kotlin.io.CloseableKt.closeFinally.
package n4;

import android.view.View;

import java.io.Closeable;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static View p(View rootView, int id) {
        return util.ViewLookup.findChildViewById(rootView, id);
    }

    @SafeVarargs
    public static <T> List<T> C(T... elements) {
        // An empty array gives the shared empty list; otherwise the list is a fixed-size view over
        // the array.
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void V() {
        // Always throws, for a counted index that went past Int.MAX_VALUE.
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static void k(Closeable closeable, Throwable cause) {
        // A null closeable does nothing; with a non-null cause, a failure in close is added to
        // cause as suppressed instead of replacing it.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
