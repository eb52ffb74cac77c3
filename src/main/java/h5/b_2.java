// Stands for kotlin.ranges.IntProgressionIterator (internal): field g = hasNext, b() = nextInt().
package h5;

public final class b_2 extends kotlin.collections.IntIterator {
    private final kotlin.collections.IntIterator real;
    /**
     * Cached hasNext, set in the constructor and again after each b(), so it stays in step with
     * the wrapped iterator.
     */
    public boolean g;

    public b_2(kotlin.collections.IntIterator real) {
        this.real = real;
        this.g = real.hasNext();
    }

    /**
     * Reads the next value, then refreshes g; calling it when g is false fails inside the wrapped
     * iterator.
     */
    public int b() {
        int value = real.nextInt();
        g = real.hasNext();
        return value;
    }

    @Override
    public int nextInt() {
        return b();
    }

    @Override
    public boolean hasNext() {
        return g;
    }
}
