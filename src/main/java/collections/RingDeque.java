// Stands for kotlin.collections.ArrayDeque (final in the stdlib). Wraps the real deque; the callers
// read elements[head] (the first element) directly, so elements/head mirror it after every change.
package collections;

public final class RingDeque {
    private static final Object[] NONE = new Object[0];

    private final kotlin.collections.ArrayDeque<Object> deque = new kotlin.collections.ArrayDeque<>();
    public Object[] elements = NONE;
    public int head;

    private void sync() {
        elements = deque.isEmpty() ? NONE : deque.toArray();
        head = 0;
    }

    public void addLast(Object element) {
        deque.addLast(element);
        sync();
    }

    public Object removeFirst() {
        Object first = deque.removeFirst();
        sync();
        return first;
    }

    public void clear() {
        deque.clear();
        sync();
    }

    public boolean isEmpty() {
        return deque.isEmpty();
    }

    public int size() {
        return deque.size();
    }
}
