// Stands for kotlin.Pair (fields first / second read directly); toPair / of convert to and from the real one.
package coroutineSingletons;

public final class DialogInfo implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public DialogInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static DialogInfo of(kotlin.Pair<?, ?> pair) {
        return pair == null ? null : new DialogInfo(pair.getFirst(), pair.getSecond());
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(first, second);
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object component1() {
        return first;
    }

    public Object component2() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DialogInfo && toPair().equals(((DialogInfo) o).toPair());
    }

    @Override
    public int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
