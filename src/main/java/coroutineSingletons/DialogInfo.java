// Stands for kotlin.Pair (fields first / second read directly), the same as s4.d_2; of converts from the real one.
package coroutineSingletons;

public final class DialogInfo extends s4.d_2 {
    public DialogInfo(Object first, Object second) {
        super(first, second);
    }

    public static DialogInfo of(kotlin.Pair<?, ?> pair) {
        return pair == null ? null : new DialogInfo(pair.getFirst(), pair.getSecond());
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
