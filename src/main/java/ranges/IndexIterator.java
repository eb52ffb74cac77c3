// Stands for kotlin.ranges.IntProgressionIterator (kotlin.collections.IntIterator); wraps the real iterator
// and mirrors its hasNext state in a public field, as the callers read it as a field.
package ranges;

public class IndexIterator extends kotlin.collections.IntIterator {
    public boolean hasNext;
    private final kotlin.collections.IntIterator delegate;

    public IndexIterator(kotlin.collections.IntIterator delegate) {
        this.delegate = delegate;
        // Set now so the field is right before the first nextInt, e.g. false for an empty range.
        this.hasNext = delegate.hasNext();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public int nextInt() {
        int value = delegate.nextInt();
        // Refreshed after every step; hasNext() asks the delegate itself, not the field.
        hasNext = delegate.hasNext();
        return value;
    }

    public int nextIndex() {
        return nextInt();
    }
}
