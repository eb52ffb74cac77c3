// Stands for kotlin.ranges.IntRange; same as ranges.IndexRange under another name.
package ranges;

public class IntRange extends IndexRange {
    public IntRange(kotlin.ranges.IntProgression range) {
        super(range);
    }

    @Override
    public IntIterator iterator() {
        // Overridden so callers get the IntIterator type, not IndexIterator.
        return new IntIterator(realIterator());
    }
}
