/*
 * Wraps another Function0 and, depending on index, passes its result through cast to
 * androidx.lifecycle.i1_2, runs it only for its effect, or returns its List with an
 * SSLPeerUnverifiedException turned into an empty list. produce holds the cast branch, and all of
 * its cases are identical, so index only selects which of invoke's three behaviours applies.
 */
package app.jalteren;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelegatingSupplier extends Lambda implements Function0 {
    public final int index;
    public final Function0 owner;

    public DelegatingSupplier(Function0 owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Function0 owner = this.owner;
        // Indices 0 to 4 and 6 to 8 use produce; 5 discards the result and returns Unit; any other
        // value, negatives included, takes the list branch.
        switch (index) {
            case 0:
                return produce();
            case 1:
                return produce();
            case 2:
                return produce();
            case 3:
                return produce();
            case 4:
                return produce();
            case 5: {
                owner.invoke();
                return Unit.INSTANCE;
            }
            case 6:
                return produce();
            case 7:
                return produce();
            case 8:
                return produce();
            default: {
                List list;
                try {
                    // invoke() 可能不声明地抛出该受检异常
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) owner.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = kotlin.collections.EmptyList.INSTANCE;
                }
                return list;
            }
        }
    }

    /**
     * Every case does the same cast, so a result of another type fails with ClassCastException
     * whatever the index.
     */
    public final androidx.lifecycle.i1_2 produce() {
        int index = this.index;
        Function0 owner = this.owner;
        switch (index) {
            case 0:
                return (androidx.lifecycle.i1_2) owner.invoke();
            case 1:
                return (androidx.lifecycle.i1_2) owner.invoke();
            case 2:
                return (androidx.lifecycle.i1_2) owner.invoke();
            case 3:
                return (androidx.lifecycle.i1_2) owner.invoke();
            case 4:
                return (androidx.lifecycle.i1_2) owner.invoke();
            case 6:
                return (androidx.lifecycle.i1_2) owner.invoke();
            case 7:
                return (androidx.lifecycle.i1_2) owner.invoke();
            default:
                return (androidx.lifecycle.i1_2) owner.invoke();
        }
    }
}
