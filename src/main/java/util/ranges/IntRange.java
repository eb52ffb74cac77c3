// Stands for kotlin.ranges.IntRange; extends ranges.IntRange/ranges.IndexRange so one until() result fits all
// three names. Build it from the real range: new util.ranges.IntRange(RangesKt.until(a, b)).
package util.ranges;

public class IntRange extends ranges.IntRange {
    public IntRange(kotlin.ranges.IntProgression range) {
        super(range);
    }

    /**
     * Covariant return: wraps realIterator so that callers typed against util.ranges get this
     * package's iterator.
     */
    @Override
    public IntIterator iterator() {
        return new IntIterator(realIterator());
    }
}
