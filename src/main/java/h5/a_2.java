// Stands for kotlin.ranges.IntRange (final): holds the real range; iterator() gives the h5.b_2 iterator.
package h5;

public final class a_2 implements Iterable<Integer> {
    public final kotlin.ranges.IntRange range;

    public a_2(kotlin.ranges.IntRange range) {
        this.range = range;
    }

    @Override
    public b_2 iterator() {
        // Each call starts a fresh pass, so the range can be iterated many times.
        return new b_2(range.iterator());
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
