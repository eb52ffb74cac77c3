// Stands for kotlin.ranges.IntRange (as an IntProgression); iterator() gives the field-readable iterator.
package ranges;

public class IndexRange extends kotlin.ranges.IntProgression {
    public IndexRange(kotlin.ranges.IntProgression range) {
        // Copies first, last and step; the argument range is not kept.
        super(range.getFirst(), range.getLast(), range.getStep());
    }

    /** The real kotlin.ranges.IntProgression iterator. */
    protected final kotlin.collections.IntIterator realIterator() {
        // Subclasses use this to wrap the plain iterator in their own type.
        return super.iterator();
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(realIterator());
    }
}
